/*
 * Gson maps listsize to size and dataobj to TrackingAggregateResp items, with an empty array by
 * default.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class LeadTrackingAggregateResp (
    @SerializedName("listsize")
    val size: Int,

    @SerializedName("dataobj")
    val dataObj: Array<TrackingAggregateResp> = arrayOf()
)
