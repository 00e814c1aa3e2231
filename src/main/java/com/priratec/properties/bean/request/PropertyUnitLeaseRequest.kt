package com.priratec.properties.bean.request

/**
 * 公寓单元租约请求
 **/

data class PropertyUnitLeaseRequest(
    val unitId: String? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null
)
