/*
 * Carries a currency code, id and property reference; every field is nullable and defaults to
 * null.
 */
package com.priratec.listing.bean.response

data class UnitsPropertyR(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Property__c: String? = null
)
