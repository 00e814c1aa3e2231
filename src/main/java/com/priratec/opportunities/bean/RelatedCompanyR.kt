/*
 * Gson reads a related company's id and name from JSON; absent keys leave null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class RelatedCompanyR(

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
