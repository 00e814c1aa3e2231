/*
 * Maps one JSON record onto properties via Gson, each @SerializedName binding a Kotlin name to the
 * payload's capitalized or __c-suffixed key.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * All values, amounts and dates included, are nullable Strings defaulting to null, and keys absent
 * from the JSON stay null.
 */
data class NewDevOppResp(
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("StageName")
    var stageName: String? = null,
    @SerializedName("Agent__c")
    var agentC: String? = null,
    @SerializedName("Split_Amount__c")
    var splitAmountC: String? = null,
    @SerializedName("Amount")
    var amount: String? = null,
    @SerializedName("Listing__c")
    var listingC: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Client__c")
    var clientC: String? = null,
    @SerializedName("CloseDate")
    var closeDate: String? = null,
    @SerializedName("Name")
    var name: String? = null
)
