/*
 * Gson maps locale JSON keys such as en-US onto properties that use underscores instead, because
 * hyphens are not legal in Kotlin identifiers.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CIRDMultilingualFirstNameC(
    @SerializedName("en-US")
    var en_US: String? = null,
    @SerializedName("th-TH")
    var th_TH: String? = null,
    @SerializedName("vi-VN")
    var vi_VN: String? = null,
    @SerializedName("zh-Hans")
    var zh_Hans: String? = null,
    @SerializedName("zh-Hant")
    var zh_Hant: String? = null
)
