/*
 * Holds an owner record parsed by Gson, where each JSON key maps onto a nullable field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class Owner(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
