/*
 * Gson fills these read-only fields from the "attributes", "Id" and "Name" keys of a JSON object.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class CreatedBy(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
