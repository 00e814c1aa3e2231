/*
 * Owner record that Gson fills by mapping capitalized JSON keys onto camel-case properties.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class MatchOwner(
    @SerializedName("Id")
    val id : String?,

    @SerializedName("Name")
    val name : String?,

    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode : String?
)
