/*
 * Describes one picklist option parsed from JSON. defaultC reads the Default__c key, and isSelect
 * is mutable selection state. Both default to false when absent.
 */
package com.priratec.comm.login.bean

import com.google.gson.annotations.SerializedName

data class MetaPickListResp(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("i18n")
    val i18n: String? = null,
    @SerializedName("Default__c")
    var defaultC: Boolean = false,
    @SerializedName("isSelect")
    var isSelect: Boolean = false
)
