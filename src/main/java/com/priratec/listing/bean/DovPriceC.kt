/*
 * Carries five per-locale strings; @SerializedName binds each JSON locale tag, such as zh-Hant, to
 * a property.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys yield null.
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
): Serializable
