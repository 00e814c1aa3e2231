/*
 * Gson-mapped setting pairing a label and custom label with nullable enabled and required flags,
 * where missing keys stay null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class OFSSetting (
    @SerializedName("label")
    val label : String? = null,
    @SerializedName("customLabel")
    val customLabel : String? = null,
    @SerializedName("enabled")
    val enabled : Boolean? = null,
    @SerializedName("required")
    val required : Boolean? = null
)
