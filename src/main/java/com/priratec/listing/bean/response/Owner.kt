package com.priratec.listing.bean.response

data class Owner(
    val Id: String? = null,
    val Name: String? = null,
)
