/*
 * Groups fixed string names for pick-list kinds such as facility, condition and tags.
 */
package com.priratec.common.db

class PickListType {
    companion object {
        const val FACILITY = "Facility"
        const val CONDITION = "Condition__c"
        const val Picklist = "Picklist"
        const val TAG = "Tags"
    }
}
