/*
 * Models a recursive tree node read by Gson from capitalized JSON keys; each nested child has the
 * same shape.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("Children") val children: List<Children>? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Value") val value: String? = null
)
