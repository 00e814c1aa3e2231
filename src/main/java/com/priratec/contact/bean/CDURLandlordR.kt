/*
 * Pairs a name and id with a nested CDURRecordAccess, which Gson fills from the RecordAccess key.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDURLandlordR(

		@field:SerializedName("RecordAccess")
	val recordAccess: CDURRecordAccess? = null,

		@field:SerializedName("Name")
	val name: String? = null,

		@field:SerializedName("Id")
	val id: String? = null
)
