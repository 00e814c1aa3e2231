/*
 * Maps an owner's capitalized Name and Id JSON keys to nullable read-only properties.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDROwner(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null
)
