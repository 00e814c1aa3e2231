/*
 * Pick-list option read from JSON through Gson; each field binds to the key named in its
 * SerializedName, and absent keys keep the defaults.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * DefaultC and isSelect stay var so a screen can change them in place; both start false.
 */
data class MetaPickListResp(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("i18n")
    val i18n: String? = null,
    @SerializedName("Default__c")
    var DefaultC: Boolean = false,
    @SerializedName("isSelect")
    var isSelect: Boolean = false
)
