package com.priratec.common.business.todu.bean.response

/**
 * Read-only fields matched by key name; any key left out of the payload stays null.
 */
data class Owner(
    val CurrencyIsoCode: String?=null,
    val Id: String?=null,
    val Name: String?=null
)
