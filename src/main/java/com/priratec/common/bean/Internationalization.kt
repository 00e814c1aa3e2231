package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A text field in each language the app writes: English first, then Thai, Vietnamese and the two
 * Chinese scripts.
 */
data class Internationalization(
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
