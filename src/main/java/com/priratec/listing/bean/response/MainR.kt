/*
 * Response record whose property names match its JSON keys exactly, every value defaulting to
 * null.
 */
package com.priratec.listing.bean.response

data class MainR(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Listing_Status__c: String? = null,
    val RecordTypeId: String? = null
)
