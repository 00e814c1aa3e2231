/*
 * Gson maps each annotated key to a field, and most fields are var, so callers can change them
 * after the object is built.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * buildingAgeC defaults to a list of two nulls rather than null, while distance and locations are
 * read-only.
 */
data class Custom(

	@field:SerializedName("AgentId")
	var agentId: String? = null,

	@field:SerializedName("Big_Landlord__c")
	var bigLandlordC: Boolean? = null,

	@field:SerializedName("Building_Age__c")
	var buildingAgeC: List<BigDecimal?>? = listOf(null, null),

	@field:SerializedName("Distance")
	val distance: String? = null,

	@field:SerializedName("LandlordInfo")
	var landlordInfo: String? = null,

	@field:SerializedName("Locations")
	val locations: String? = null,

	@field:SerializedName("PrimaryAgentOnly")
	var primaryAgentOnly: Boolean? = null,

	@field:SerializedName("Street_Address__c")
	var streetAddressC: String? = null,

	@field:SerializedName("Listing_Type__c")
	var listingTypeC: String? = null
)
