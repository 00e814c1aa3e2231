/*
 * Gson-mapped pick-list entry with read-only label, value and i18n text, plus default and
 * selection flags that callers may change.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class MetaPickListDateItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("i18n") val i18n: String? = null,
    @SerializedName("Default__c") var DefaultC: Boolean = false,
    @SerializedName("isSelect") var isSelect: Boolean = false,

    )
