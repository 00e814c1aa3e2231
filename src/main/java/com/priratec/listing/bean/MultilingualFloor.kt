/*
 * Wraps a floor label read from the "en-US" JSON key, and it is null when absent.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultilingualFloor constructor(
    @SerializedName("en-US")
    val enUS: String? = null
) : Serializable
