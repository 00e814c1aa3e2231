/*
 * Carries optional paging, record id and keyword values, each defaulting to null.
 */
package com.priratec.listing.bean.request

data class PropertyTowerRequest(
    val pageNum: Int? = null, val pageSize: Int? = null,
    val recordId: String? = null, val keyword: String? = null
)
