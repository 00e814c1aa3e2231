/*
 * Gson stores one string per locale key, from en-US to zh-Hant, in the matching field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A locale the JSON omits stays null, and nothing here substitutes another locale's text.
 */
data class DovPriceC(
    @SerializedName("en-US")
    val enUS: String? = null,
    @SerializedName("th-TH")
    val thTH: String? = null,
    @SerializedName("vi-VN")
    val viVN: String? = null,
    @SerializedName("zh-Hans")
    val zhHans: String? = null,
    @SerializedName("zh-Hant")
    val zhHant: String? = null
)
