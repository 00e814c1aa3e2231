/*
 * Holds one agent record's Id, read from the JSON key "Id".
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentDataR(
    @SerializedName("Id")
    val Id: String? = null
) : Serializable
