/*
 * Page number and size, nested as the Pagination field of PropertyRequest.
 */
package com.priratec.listing.bean.request

data class Pagination(
    val PageNum: Int? = null,
    val PageSize: Int? = null
)
