/*
 * Sorts PickListData by valueC; a null valueC on either side throws NullPointerException.
 */
package com.priratec.contact.eu19

import com.priratec.common.db.entities.PickListData

class PickListValueComparator : Comparator<PickListData> {
    override fun compare(o1: PickListData, o2: PickListData): Int {
        return o1.valueC!!.compareTo(o2.valueC!!)
    }
}
