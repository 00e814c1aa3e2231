/*
 * Holds an id and a name that Gson reads from the JSON keys Id and Name.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LDRLastModifiedBy constructor(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
) : Serializable
