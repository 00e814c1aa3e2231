/*
 * Holds a named pool's length and width as strings, read from JSON keys of the same names.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class SwimmingPoolDetailC(
    @SerializedName("length") val length: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("width") val width: String? = null
)
