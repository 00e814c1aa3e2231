/*
 * Holds one floor plan entry with the same four nullable fields and JSON keys as FileC.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class FloorPlanC(
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
