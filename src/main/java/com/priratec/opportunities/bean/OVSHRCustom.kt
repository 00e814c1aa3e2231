/*
 * Data holder whose properties Gson maps to and from JSON using the exact key named in each
 * SerializedName annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class OVSHRCustom(

    @SerializedName("Big_Landlord__c")
    val bigLandlordC: Boolean?=null,

    @SerializedName("Street_Address__c")
    val streetAddressC: String?=null,

    @SerializedName("Distance")
    val distance: String?=null,

    @SerializedName("LandlordInfo")
    val landlordInfo: String?=null,

    @SerializedName("AgentId")
    val agentId: String?=null,

    @SerializedName("Building_Age__c")
    val buildingAgeC: Array<String> = arrayOf(),

    @SerializedName("PrimaryAgentOnly")
    val primaryAgentOnly: Boolean? = null,

    @SerializedName("Locations")
    val locations: String? = null
)
