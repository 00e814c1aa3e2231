/*
 * Request body for lead recommendations: a lead id, a type and paging values, each mutable and
 * nullable so callers can set them later.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LeadAIRecommendationReqData(
    @SerializedName("leadId") var leadId: String? = null,
    @SerializedName("recommendType") var recommendType: String? = null,
    @SerializedName("pageSize") var pageSize: Int? = null,
    @SerializedName("pageNum") var pageNum: Int? = null
)
