package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @Name: OpportunitiesR
 **/
data class OpportunitiesR (
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Listing__c")
    val listingC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("Type")
    val type: String? = null
): Serializable
