/*
 * Gson maps a landlord JSON record onto these properties by their SerializedName keys.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any key absent from the JSON simply stays null.
 */
data class CRLRLandlord1R(

	@field:SerializedName("attributes")
	val attributes: CRLRAttributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("Email")
	val email: String? = null,

	@field:SerializedName("Contact_Roles__c")
	val contactRolesC: String? = null,

	@field:SerializedName("Big_Landlord__c")
	val bigLandlordC: Boolean? = null
)
