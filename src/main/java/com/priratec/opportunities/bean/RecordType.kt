/*
 * Gson fills id and name from matching JSON keys; absent keys stay null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class RecordType(

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
