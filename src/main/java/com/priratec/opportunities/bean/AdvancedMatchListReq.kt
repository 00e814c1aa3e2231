package com.priratec.opportunities.bean

/**
 * Body of the advanced-match query: a page of listings matched to one opportunity.
 */
data class AdvancedMatchListReq(
    val pageNum: Int,
    val pageSize: Int,
    val opportunityId: String
)
