/*
 * Flat request with paging, record id, keyword and unit status, all nullable.
 */
package com.priratec.listing.bean.request

data class PropertyHouseRequest(
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val recordId: String? = null,
    val keyword : String? = null,
    val unitStatus : String? = null
)
