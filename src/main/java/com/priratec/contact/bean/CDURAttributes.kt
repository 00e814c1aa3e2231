/*
 * Holds the type and url keys of a JSON attributes object.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDURAttributes(

		@field:SerializedName("type")
	val type: String? = null,

		@field:SerializedName("url")
	val url: String? = null
)
