/*
 * Holds a contact's roles, name, phone and currency plus a nested RecordTypeX, all nullable with
 * null defaults.
 */
package com.priratec.listing.bean.response

data class ListingAgentRX(
    val Contact_Roles__c: String? = null,
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Name: String? = null,
    val Phone: String? = null,
    val RecordType: RecordTypeX? = null,
    val RecordTypeId: String? = null
)
