/*
 * Holds the opportunity object nested under an offer's Opportunity key, with every field nullable.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class Opportunity(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("StageName")
    val stageName: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
)
