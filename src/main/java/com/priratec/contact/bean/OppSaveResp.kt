/*
 * Holds the record returned by a save call. Gson binds each Kotlin property to the JSON key named
 * in its annotation.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null. Amounts are kept as strings, not numbers.
 */
data class OppSaveResp(
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
    @SerializedName("External_Agent__c")
    val externalAgentC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Listing_Cart__c")
    val listingCartC: String? = null,
    @SerializedName("Split_Amount__c")
    val splitAmountC: String? = null,
    @SerializedName("Amount")
    val amount: String? = null,
    @SerializedName("Listing__c")
    val listingC: String? = null
)
