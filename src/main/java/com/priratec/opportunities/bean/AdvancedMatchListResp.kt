package com.priratec.opportunities.bean

import com.priratec.common.business.listing.bean.response.ListingsResp

/**
 * Result of the advanced-match query: when the matching last ran and the matched listings, each
 * with the id it is matched under.
 */
data class AdvancedMatchListResp(
    val lastUpdateTime: String? = null,
    val data: List<Match>? = null
) {
    data class Match(
        val matchData: ListingsResp? = null,
        val matchDes: String? = null
    )
}
