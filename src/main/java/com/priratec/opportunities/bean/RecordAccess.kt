/*
 * Holds one record's access flags as Gson reads them from JSON keys.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable Boolean, so an absent key gives null, not false, and checks must handle that.
 */
data class RecordAccess(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("HasAllAccess")
	val hasAllAccess: Boolean? = null,

	@field:SerializedName("HasDeleteAccess")
	val hasDeleteAccess: Boolean? = null,

	@field:SerializedName("HasEditAccess")
	val hasEditAccess: Boolean? = null,

	@field:SerializedName("HasReadAccess")
	val hasReadAccess: Boolean? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("RecordId")
	val recordId: String? = null
)
