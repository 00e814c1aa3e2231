/*
 * One name in up to five languages, keyed by language tags such as en-US or zh-Hant; absent tags
 * stay null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class MultilingualFirstNameC(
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
