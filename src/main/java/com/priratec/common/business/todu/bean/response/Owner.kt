/*
 * Read-only owner record for Gson, with Id, Name and CurrencyIsoCode keys; absent keys stay null.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String?=null,
    @SerializedName("Id") val id: String?=null,
    @SerializedName("Name") val name: String?=null
)
