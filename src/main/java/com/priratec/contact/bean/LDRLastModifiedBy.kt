/*
 * Maps the capitalized Id and Name JSON keys to lowercase read-only properties.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRLastModifiedBy(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
