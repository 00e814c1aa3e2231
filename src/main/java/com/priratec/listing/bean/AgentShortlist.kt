package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Id is typed Boolean here, so a JSON string value under "Id" fails Gson parsing.
 */
data class AgentShortlist(
    @SerializedName("Listing__c")
    var ListingC: String? = null,
    @SerializedName("Id")
    var Id: Boolean? = null,
    @SerializedName("Agent__c")
    var AgentC: String? = null,
    @SerializedName("CurrencyIsoCode")
    var CurrencyIsoCode: String? = null

) : Serializable
