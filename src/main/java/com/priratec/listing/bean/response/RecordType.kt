/*
 * Gson maps the JSON keys "Id" and "Name" onto nullable lowercase properties.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RecordType(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
)
