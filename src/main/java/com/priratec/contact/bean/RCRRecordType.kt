/*
 * Carries a record type's Id, Name and attributes, read from JSON under those keys.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class RCRRecordType(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("attributes")
    val attributes: RCRAttribute?,
)
