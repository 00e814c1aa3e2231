/*
 * Holds image metadata that Gson reads from lowercase JSON keys, and any absent key leaves its
 * string null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDURImageInfoC(

		@field:SerializedName("id")
	val id: String? = null,

		@field:SerializedName("name")
	val name: String? = null,

		@field:SerializedName("desc")
	val desc: String? = null,

		@field:SerializedName("caption")
	val caption: String? = null
)
