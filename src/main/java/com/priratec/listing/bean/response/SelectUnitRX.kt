package com.priratec.listing.bean.response

/**
 * Unannotated, so JSON keys must match these property names exactly; every field defaults to null.
 */
data class SelectUnitRX(
    val CurrencyIsoCode: String?=null,
    val Estate_Type__c: String?=null,
    val Id: String?=null
)
