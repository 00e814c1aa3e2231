/*
 * Carries a record type's id and names, which Gson reads from JSON using the capitalised keys.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDRRecordType(

		@field:SerializedName("attributes")
	val attributes: CDRAttribute? = null,

		@field:SerializedName("Id")
	val id: String? = null,

		@field:SerializedName("Name")
	val name: String? = null,

		@field:SerializedName("DeveloperName")
	val developerName: String? = null
)
