/*
 * Holds an owner's name and id, each read from its own JSON key.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CAMROwner(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null
) : Serializable
