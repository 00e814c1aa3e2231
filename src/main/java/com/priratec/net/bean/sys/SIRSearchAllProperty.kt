/*
 * Gson-mapped entry pairing a field key with a nested SIRSetting object and a sort number.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchAllProperty(
        @SerializedName("field")     val field                            : String ?= null,
        @SerializedName("Setting")   val setting                          :SIRSetting ?= null,
        @SerializedName("sortNo")    val sortNo                           : Double ?= null
)
