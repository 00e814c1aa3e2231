/*
 * CreatedByX has the same keys and nullable defaults as CreatedBy, but Gson treats it as a
 * separate type.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class CreatedByX(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
