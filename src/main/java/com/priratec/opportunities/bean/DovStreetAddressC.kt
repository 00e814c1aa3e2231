/*
 * Gson copies the text for each locale key, from en-US to zh-Hant, into its own field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A missing locale leaves its field null, and nothing here falls back to another locale's text.
 */
data class DovStreetAddressC(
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
