/*
 * Paging request holding an Id plus page number and page size, all optional and defaulting to
 * null.
 */
package com.priratec.properties.bean.request

data class CommercialUnitGroupGetUnitRequest(
    val Id: String? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null
)
