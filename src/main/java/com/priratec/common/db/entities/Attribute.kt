package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped pair of a type and a url, both nullable.
 */
data class Attribute(
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
)
