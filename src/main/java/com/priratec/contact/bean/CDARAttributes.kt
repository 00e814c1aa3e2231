/*
 * Gson model pairing a type string with a url string; both nullable.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDARAttributes(

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("url")
	val url: String? = null
)
