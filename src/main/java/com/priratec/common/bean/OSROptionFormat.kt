/*
 * Gson-mapped option with one nullable name read from JSON key name.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class OSROptionFormat(
    @SerializedName("name")
    val name: String?
)
