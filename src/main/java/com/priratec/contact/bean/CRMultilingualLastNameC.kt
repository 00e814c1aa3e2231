/*
 * Carries a last name in up to five locales. Gson reads each one from the JSON key named by its
 * language tag, and any locale that is absent stays null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRMultilingualLastNameC(

	@field:SerializedName("en-US")
	val en_US: String? = null,

	@field:SerializedName("th-TH")
	val th_TH: String? = null,

	@field:SerializedName("vi-VN")
	val vi_VN: String? = null,

	@field:SerializedName("zh-Hans")
	val zh_Hans: String? = null,

	@field:SerializedName("zh-Hant")
	val zh_Hant: String? = null
)
