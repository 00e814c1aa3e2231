/*
 * Holds one JSON object read by Gson: a field key, a SIRSetting, a CustomerCpnFigR and a numeric
 * sort order.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so "Setting" and "CustomCpnConfig__c" must match the JSON
 * exactly; absent keys keep the null defaults.
 */
data class SIRSearchMultiUnit(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("Setting")
    val setting: SIRSetting? = null,
    @SerializedName("CustomCpnConfig__c")
    val CustomCpnConfigC: CustomerCpnFigR? = null,
    @SerializedName("sortNo")
    val sortNo: Double? = null
)
