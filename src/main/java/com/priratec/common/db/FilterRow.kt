/*
 * Holds one selectable filter value, shown as "pageName:displayedValue" on a chip when a page name
 * is set, else as the bare value.
 */
package com.priratec.common.db

class FilterRow(val id: String,val displayedValue: String,var pageName: String = "", val data: Any? = null) {
    override fun toString(): String {
        return "$displayedValue;${id}"
    }

    fun getChipText() : String{
        if (pageName.isBlank()){
            return displayedValue
        }
        return "$pageName:${displayedValue}"
    }



}
