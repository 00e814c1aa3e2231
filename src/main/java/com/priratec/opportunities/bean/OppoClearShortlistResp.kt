/*
 * Holds the id and currency code that Gson reads from a shortlist-clearing reply; either may be
 * null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OppoClearShortlistResp(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
)
