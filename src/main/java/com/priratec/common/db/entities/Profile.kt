/*
 * Gson-mapped profile record; attributes, Id and Name stay null when absent from the JSON.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("attributes")
    val attributes: Attribute?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
)
