/*
 * Maps a campaign record from JSON and keeps its start and end dates as unparsed strings.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other keys, attributes is lowercase, and the JSON key must match it exactly.
 */
data class SourceCampaignR(
        @SerializedName(value = "attributes")
        val attributes: CDRAttribute? = null,

        @SerializedName(value = "Id")
        val id: String? = null,

        @SerializedName(value = "Name")
        val name: String? = null,

        @SerializedName(value = "Status")
        val status: String? = null,

        @SerializedName(value = "Type")
        val type: String? = null,

        @SerializedName(value = "StartDate")
        val startDate: String? = null,

        @SerializedName(value = "EndDate")
        val endDate: String? = null
)
