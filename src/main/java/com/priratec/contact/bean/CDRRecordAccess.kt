/*
 * Maps a JSON object of record access flags onto Kotlin properties, and Gson matches each key by
 * the field's serialized name rather than by the property name.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any key absent from the JSON stays null.
 */
data class CDRRecordAccess(

		@field:SerializedName("attributes")
	val attributes: CDRAttribute? = null,

		@field:SerializedName("RecordId")
	val recordId: String? = null,

		@field:SerializedName("HasEditAccess")
	val hasEditAccess: Boolean? = null,

		@field:SerializedName("HasReadAccess")
	val hasReadAccess: Boolean? = null,

		@field:SerializedName("HasDeleteAccess")
	val hasDeleteAccess: Boolean? = null,

		@field:SerializedName("HasAllAccess")
	val hasAllAccess: String? = null,

		@field:SerializedName("Id")
	val id: String? = null
)
