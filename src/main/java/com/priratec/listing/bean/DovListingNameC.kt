/*
 * Holds five locale variants of one string, filled by Gson from a JSON object keyed by locale tag.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys missing from the JSON stay null.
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
): Serializable
