/*
 * Carries a shortlist entry's listing, agent, id and currency code, each mapped from its own JSON
 * key and null when absent.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentShortlist(
    @SerializedName("Listing__c")
    var listingC: String? = null,
    @SerializedName("Id")
    var id: Boolean? = null,
    @SerializedName("Agent__c")
    var AgentC: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null

) : Serializable
