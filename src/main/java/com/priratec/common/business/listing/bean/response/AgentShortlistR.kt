/*
 * Holds one shortlist entry decoded by Gson; each nullable property reads the JSON key named in
 * its annotation.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AgentShortlistR (
    @SerializedName("Agent__c")
    val Agent__c: String?,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Listing__c")
    val Listing__c: String?,
)
