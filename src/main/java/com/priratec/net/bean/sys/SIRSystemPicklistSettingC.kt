package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Element of a system info list: the company's own labels for the values of one pick list
 * (object and field).
 */
data class SIRSystemPicklistSettingC(
    @field:SerializedName("Values_Object__c")
    val valuesObject: String? = null,
    @field:SerializedName("Values_Field__c")
    val valuesField: String? = null,
    @field:SerializedName("Values__c")
    val values: List<SIRValue> = emptyList()
)
