/*
 * Holds one change-log entry (a remark, three landlord values and a created string), each mapped
 * by Gson from the JSON key in its annotation, with absent keys left null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRLRChangedLogsC(

	@field:SerializedName("Remark__c")
	val remarkC: String? = null,

	@field:SerializedName("Landlord2__c")
	val landlord2C: String? = null,

	@field:SerializedName("Landlord1__c")
	val landlord1C: String? = null,

	@field:SerializedName("Landlord__c")
	val landlordC: String? = null,

	@field:SerializedName("created")
	val created: String? = null
)
