/*
 * Gson reads the Id and Name JSON keys into nullable id and name strings.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LDRCreatedBy(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
): Serializable
