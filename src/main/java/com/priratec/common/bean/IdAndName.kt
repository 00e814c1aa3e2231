package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A related record as the server nests it: its Id and Name.
 */
data class IdAndName(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null
) : Serializable
