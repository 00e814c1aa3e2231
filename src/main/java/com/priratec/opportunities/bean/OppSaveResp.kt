/*
 * Holds the opportunity that Gson parses from a save reply, with each field keyed by its
 * SerializedName.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the reply leaves its field null, and reply keys with no matching field are
 * ignored. Amount, split amount and close date arrive as strings and are not parsed.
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
    val listingC: String? = null,
)
