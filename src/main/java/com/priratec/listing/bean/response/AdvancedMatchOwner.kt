/*
 * Holds an owner record that Gson reads from the JSON keys Id, Name and CurrencyIsoCode.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AdvancedMatchOwner(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?
)
