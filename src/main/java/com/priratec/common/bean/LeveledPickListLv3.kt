package com.priratec.common.bean

/**
 * Lv3 pick list has no child value.
 */
class LeveledPickListLv3(val parent: String) {

    /**
     * A set drops duplicate level 3 values silently.
     */
    val level3 = mutableSetOf<String>()

    fun add(lv3: String) {
        level3.add(lv3)
    }
}
