/*
 * Gson model for a response that holds only an Id and a CurrencyIsoCode, both of which may be
 * null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class RemoveShortRsp(
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null
)
