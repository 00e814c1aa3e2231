/*
 * Immutable name/value pair that Gson maps to the keys "Field" and "Value", both defaulting to
 * null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class Sorting(
    @SerializedName("Field")
    val field: String? = null,
    @SerializedName("Value")
    val value: String? = null,
)
