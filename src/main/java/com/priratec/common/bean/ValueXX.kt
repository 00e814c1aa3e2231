/*
 * Maps a JSON object's label, value, i18n and Default__c keys into an immutable Gson data class.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ValueXX(
        @SerializedName("Default__c") val defaultC: Boolean = false,
        @SerializedName("i18n") val i18n: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("value") val value: String? = null
)
