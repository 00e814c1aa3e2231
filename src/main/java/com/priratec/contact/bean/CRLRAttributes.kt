/*
 * Carries a record's type and url as parsed by Gson; either may be null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRLRAttributes(

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
