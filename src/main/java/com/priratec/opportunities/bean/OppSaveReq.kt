/*
 * Maps an opportunity save request to JSON through Gson, with each property using the key given in
 * its SerializedName.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the fields they need, and default Gson leaves
 * null fields out of the JSON. Fee, probability and close date stay strings, so the caller formats
 * them.
 */
data class OppSaveReq(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Listing__c")
    val listingC: String? = null,
    @SerializedName("Listing_Cart__c")
    val listingCartC: String? = null,
    @SerializedName("External_Agent__c")
    val externalAgentC: String? = null,
    @SerializedName("Property_Type__c")
    val propertyTypeC: String? = null,
    @SerializedName("Lead")
    val lead: String? = null,
    @SerializedName("Potential_Fee__c")
    val potentialFeeC: String? = null,
    @SerializedName("Probability__c")
    val probabilityC: String? = null,
    @SerializedName("Status__c")
    val statusC: String? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
)
