/*
 * Request body for lead tracking aggregates, holding a lead id and paging values as mutable,
 * nullable Gson-mapped fields.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LeadTrackingAggregateReq(
    @SerializedName("leadId") var leadId: String? = null,
    @SerializedName("pageNum") var pageNum: Int? = null,
    @SerializedName("pageSize") var pageSize: Int? = null
)
