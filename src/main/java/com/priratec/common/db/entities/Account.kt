/*
 * Gson maps the JSON keys Id and Name onto these nullable fields.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
)
