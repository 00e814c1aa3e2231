/*
 * Orders items by Phase__c with nulls first; a non-PropertyDetailRsp item throws
 * ClassCastException.
 */
package com.priratec.properties

import com.priratec.common.bean.PropertyDetailRsp

class PhaseComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as PropertyDetailRsp).Phase__c,
        (o2 as PropertyDetailRsp).Phase__c
    )
}
