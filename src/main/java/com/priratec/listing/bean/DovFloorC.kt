/*
 * Holds one text value per locale tag: en-US, th-TH, vi-VN, zh-Hans and zh-Hant.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each locale defaults to null when its key is absent.
 */
data class DovFloorC(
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
) : Serializable
