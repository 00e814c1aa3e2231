/*
 * Gson maps one AI recommendation: its rank, score and sfid as strings, and the listing data under
 * record.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingsResp

data class LeadAIRecommendation(
    @SerializedName("rank") val rank: String?,
    @SerializedName("record") val record: ListingsResp?,
    @SerializedName("sfid") val sfid: String?,
    @SerializedName("score") val score:String?,
)
