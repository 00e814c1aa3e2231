/*
 * Holds a parsed JSON record with a nested Contact, using SerializedName for its capitalized keys.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null.
 */
data class AssignerR(
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Contact") val contact: Contact? = null
)
