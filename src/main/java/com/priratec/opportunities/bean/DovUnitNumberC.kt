/*
 * Gson maps every JSON locale tag, from en-US to zh-Hant, onto a separate string.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Any locale not in the JSON stays null, and nothing here chooses a fallback language.
 */
data class DovUnitNumberC(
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
