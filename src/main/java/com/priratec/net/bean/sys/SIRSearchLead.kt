/*
 * Holds one lead search entry read by Gson, and each of its four values stays null when its JSON
 * key is absent.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchLead(
	@SerializedName("field")
	val field: String? = null,
	@SerializedName("Setting")
	val setting: SIRSetting? = null,
	@SerializedName("CustomCpnConfig__c")
	val CustomCpnConfigC: CustomerCpnFigR? = null,
	@SerializedName("sortNo") val sortNo: Double? = null
)
