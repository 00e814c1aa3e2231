/*
 * Maps a creator object from JSON: nested attributes plus the Id and Name strings, each nullable.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CreatedBy(
        @SerializedName("attributes")
        val attributes: CDRAttribute? = null,
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("Name")
        val name: String? = null
)
