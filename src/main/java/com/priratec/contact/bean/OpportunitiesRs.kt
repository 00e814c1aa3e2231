/*
 * Maps one opportunity entry from a JSON response. Gson binds each property to its annotated key.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, but all are nullable.
 */
data class OpportunitiesRs(
    @SerializedName("Listing__c")
    val listingC: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("StageName")
    val stageName: String?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
)
