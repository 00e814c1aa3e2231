/*
 * Holds the Id and Name that Gson reads from a JSON object.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class DetailAgentR(

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
