package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

/**
 * The contact a lead came from, as the lead detail carries it (Source_Contact__r).
 */
data class LDRSourceContactR(
    @SerializedName("Name")
    val name: String? = null
)
