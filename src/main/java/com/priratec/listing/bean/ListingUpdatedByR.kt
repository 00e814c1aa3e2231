/*
 * Gson-read, Serializable name and id pair, where absent keys leave fields null.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ListingUpdatedByR(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null
) : Serializable
