/*
 * Builds a three-level pick list tree: add finds or creates a level-one node by name, then passes
 * the remaining two values to it.
 */
package com.priratec.common.bean

class LeveledPickList {

    val level1 = mutableSetOf<LeveledPickListLv2>()

    fun add(lv1: String, lv2: String, lv3: String) {
        var lev1 = getByLevel1(lv1)
        if (lev1 == null) {
            lev1 = LeveledPickListLv2(lv1)
            level1.add(lev1)
        }
        lev1.add(lv2, lv3)
    }

    fun getByLevel1(lv1Name: String): LeveledPickListLv2? {
        level1.forEach {
            if (it.parent == lv1Name) {
                return it
            }
        }
        return null
    }

}
