/*
 * Holds a last name in five locales, each read by Gson from its locale-tagged JSON key; fields
 * stay mutable, and absent keys remain null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CIRDMultilingualLastNameC(

	@field:SerializedName("en-US")
	var en_US: String? = null,

	@field:SerializedName("th-TH")
	var th_TH: String? = null,

	@field:SerializedName("vi-VN")
	var vi_VN: String? = null,

	@field:SerializedName("zh-Hans")
	var zh_Hans: String? = null,

	@field:SerializedName("zh-Hant")
	var zh_Hant: String? = null
)
