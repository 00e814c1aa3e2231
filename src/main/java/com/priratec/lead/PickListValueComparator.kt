/*
 * Sorts pick-list entries by valueC text; a null valueC throws.
 */
package com.priratec.lead

import com.priratec.common.db.entities.PickListData

class PickListValueComparator : Comparator<PickListData> {
    override fun compare(o1: PickListData, o2: PickListData): Int {
        return o1.valueC!!.compareTo(o2.valueC!!)
    }

}
