/*
 * Gson-mapped entry carrying label, field, type and dbType strings plus an enabled flag, each
 * bound to the JSON key of the same name.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * A missing "enabled" key leaves the flag null, not false, so callers must treat null separately.
 */
data class SIRSale(
        @SerializedName("label")     val label                               : String ?= null,
        @SerializedName("field")     val field                               : String ?= null,
        @SerializedName("type")      val type                                : String ?= null,
        @SerializedName("dbType")    val dbType                              : String ?= null,
        @SerializedName("enabled")     val enabled                           : Boolean ?= null
)
