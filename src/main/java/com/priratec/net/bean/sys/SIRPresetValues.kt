/*
 * Pairs a label with a list of string values parsed by Gson.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRPresetValues(
    @SerializedName("label")
    val label: String?=null,
    @SerializedName("value")
    val value: Array<String> = arrayOf()
)
