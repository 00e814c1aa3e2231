/*
 * Gson reads up to five locale-tagged strings from one JSON object into these nullable properties.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable allows Java serialization of a parsed instance.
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
): Serializable
