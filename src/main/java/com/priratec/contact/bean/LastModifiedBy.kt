/*
 * Maps a JSON object with attributes, Id and Name keys into nullable fields through Gson's key
 * annotations.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LastModifiedBy(
    @SerializedName("attributes")
    val attributes: CDRAttribute? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
