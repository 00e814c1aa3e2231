package com.priratec.common.business.todu.bean.response

/**
 * Every field may be null; Photo_URL__c in particular may be absent, so callers must check it.
 */
data class Contact(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Photo_URL__c: String? = null,
    val RecordTypeId: String? = null
)
