/*
 * Holds one level-one node's level-two entries; add finds or creates the entry by name, then
 * stores the level-three value in that entry's set.
 */
package com.priratec.common.bean

class LeveledPickListLv2(val parent: String) {

    val level2 = mutableListOf<LeveledPickListLv3>()

    fun add(lv2: String, lv3: String) {
        var lev2 = getByLevel2(lv2)
        if (lev2 == null) {
            lev2 = LeveledPickListLv3(lv2)
            level2.add(lev2)
        }
        lev2.add(lv3)
    }

    fun getByLevel2(lv1Name: String): LeveledPickListLv3? {
        level2.forEach {
            if (it.parent == lv1Name) {
                return it
            }
        }
        return null
    }

    /**
     * Number of rows: each level 2 entry plus its level 3 values.
     */
    fun rowCount(): Int {
        var row = 0
        level2.forEach {
            // Each entry counts as one header row plus its values, so entries holding 2 and 0
            // values give 3 + 1 = 4 rows.
            row += it.level3.size + 1
        }
        return row
    }

    /**
     * Convert as a [HashMap]
     */
    fun toHashMap(): HashMap<String, List<String>> {
        val map = HashMap<String, List<String>>()
        level2.forEach {
            // A key repeats only if level2 holds two entries with the same parent; their value
            // lists are then merged into a copy.
            if (map.containsKey(it.parent)) {
                map[it.parent]?.toMutableList()?.let { list ->
                    list.addAll(it.level3)
                    map[it.parent] = list
                }
            } else {
                map[it.parent] = it.level3.toList()
            }
        }
        return map
    }

}
