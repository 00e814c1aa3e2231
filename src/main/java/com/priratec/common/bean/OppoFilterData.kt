/*
 * Holds one filter field's definition in the constructor properties and the user's current
 * selections and typed values in the body properties.
 */
package com.priratec.common.bean

import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.PickListData

import java.util.ArrayList

data class OppoFilterData(
    var label:String,
    var field:String,
    var type: String?,
    var toolTips: String?,
    var enable: Boolean = true, var required: Boolean = false,
    var hint: String?,
    var searchHint: String?,
    var isMeasure:Boolean = false,
    var hasUnit:Boolean = false,
    var min:Double = 0.0,
    var max:Double = 0.0,
    var multipleLimit:Int? = null,
    var checkBoxList: List<Any>?,
    var group: String? = ""
) {
    /**
     * Properties declared in the class body are left out of the generated equals, hashCode,
     * toString and copy, so two instances with the same definition compare equal whatever is
     * checked or typed.
     */
    var isChecked = false
    var radioData: List<DefaultFilterRow>? = null
    var multiplePickListDate: ArrayList<PickListData>? = null
    var multipleTagPickListDate: ArrayList<FilterRow>? =null
    var multipleCountDate: ArrayList<DefaultFilterRow>? = null
    var locatoinPickListDate: ArrayList<LocationData>? =null
    /**
     * The text entries start as empty strings rather than null, while refTo and valueEnums start
     * as null.
     */
    var editTextValue:String? = ""
    var singleText:String? = ""
    var dateText:String? = ""
    var searchText:String? = ""
    var locationText:String? = ""
    var checkData = ""
    var minText:String? = ""
    var maxText:String? =""
    /** A look-up field's object, and the values a pick field takes, as the form file gives them. */
    var refTo: String? = null
    var valueEnums: String? = null
}
