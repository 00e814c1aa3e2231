/*
 * Holds one listing search entry with the same four JSON keys as the lead entry; sortNo is a
 * Double, so a JSON 3 arrives as 3.0.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchListing(
	@SerializedName("field")
	val field: String? = null,
	@SerializedName("Setting")
	val setting: SIRSetting? = null,
	@SerializedName("CustomCpnConfig__c")
	val customCpnConfigC: CustomerCpnFigR? = null,
	@SerializedName("sortNo") val sortNo: Double? = null
)
