/*
 * Nullable Id and Name of a tower choice, mapped from JSON keys "Id" and "Name".
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class SelectTower(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
)
