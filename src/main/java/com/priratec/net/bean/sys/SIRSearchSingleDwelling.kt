/*
 * Gson-mapped entry carrying a field key, its SIRSetting, a CustomerCpnFigR and a sort number.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * sortNo is a Double, so a JSON value of 3 reads as 3.0; any omitted key leaves its property null.
 */
data class SIRSearchSingleDwelling(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("Setting")
    val setting: SIRSetting? = null,
    @SerializedName("CustomCpnConfig__c")
    val CustomCpnConfigC: CustomerCpnFigR? = null,
    @SerializedName("sortNo")
    val sortNo: Double? = null
)
