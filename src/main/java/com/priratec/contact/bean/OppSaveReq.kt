/*
 * Groups fields that Gson maps to and from JSON under the capitalized or __c-suffixed keys set by
 * each @SerializedName.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field is a nullable String defaulting to null, so a caller can fill only some of them; Gson
 * by default omits null fields when serializing, so unset values are not written.
 */
data class OppSaveReq(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("StageName")
    var stageName: String? = null,
    @SerializedName("Client__c")
    var clientC: String? = null,
    @SerializedName("Listing__c")
    var listingC: String? = null,
    @SerializedName("Listing_Cart__c")
    var listingCartC: String? = null,
    @SerializedName("External_Agent__c")
    var externalAgentC: String? = null,
    @SerializedName("Lead")
    var lead: String? = null,
    @SerializedName("Property_Type__c")
    var propertyTypeC: String? = null,
    @SerializedName("Potential_Fee__c")
    var potentialFeeC: String? = null,
    @SerializedName("Probability__c")
    var probabilityC: String? = null,
    @SerializedName("Status__c")
    var statusC: String? = null,
    @SerializedName("CloseDate")
    var closeDate: String? = null
)
