/*
 * Custom listing filter fields sent under Gson keys, covering building age, landlord details,
 * street address and agent scope.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * buildingAgeC defaults to an empty array, which Gson writes as [] rather than omitting it, while
 * null fields are dropped by default.
 */
data class ListingsCustom(
    @SerializedName("Building_Age__c")
    var buildingAgeC: Array<Double?> = emptyArray(),
    @SerializedName("Big_Landlord__c")
    var bigLandlordC: Boolean? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("LandlordInfo")
    var landlordInfo: String? = null,
    @SerializedName("AgentId")
    var agentId: String? = null,
    @SerializedName("PrimaryAgentOnly")
    var primaryAgentOnly: Boolean? = null,
)
