/*
 * Gson-mapped entry holding a field key, its SIRSetting, a CustomerCpnFigR and a sort number.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from JSON keys in case, so the SerializedName strings, not the names,
 * drive mapping.
 */
data class SIRSearchTower(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("Setting")
    val setting: SIRSetting? = null,
    @SerializedName("CustomCpnConfig__c")
    val CustomCpnConfigC: CustomerCpnFigR? = null,
    @SerializedName("sortNo")
    val sortNo: Double? = null
)
