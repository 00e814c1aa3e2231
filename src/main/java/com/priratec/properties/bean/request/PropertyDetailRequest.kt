/*
 * Carries a nullable record id plus a page number and page size for a paged detail query.
 */
package com.priratec.properties.bean.request

data class PropertyDetailRequest(
    val recordId: String? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null
)
