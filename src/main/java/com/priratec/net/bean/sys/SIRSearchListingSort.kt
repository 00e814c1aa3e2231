/*
 * Holds one listing sort entry read by Gson with the same four JSON keys as the listing entry, and
 * absent keys leave their values null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchListingSort(
	@SerializedName("field")
	val field: String? = null,
	@SerializedName("Setting")
	val setting: SIRSetting? = null,
	@SerializedName("CustomCpnConfig__c")
	val CustomCpnConfigC: CustomerCpnFigR? = null,
	@SerializedName("sortNo") val sortNo: Double? = null
)
