/*
 * Gson reads one string per locale tag, from en-US to zh-Hant, into these fields.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A locale absent from the JSON leaves its field null, and no fallback language is picked.
 */
data class DovListingNameC(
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
