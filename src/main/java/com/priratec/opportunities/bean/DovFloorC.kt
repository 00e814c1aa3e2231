/*
 * Gson maps each JSON locale key, from en-US to zh-Hant, onto its own string field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A locale missing from the JSON stays null, and nothing here falls back to another language.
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
)
