package com.priratec.common.business.todu.bean.response

/**
 * All properties default to null, so partial records parse without failing; Big_Landlord__c is a
 * nullable Boolean, meaning absent differs from false, and Owner and RecordType nest objects.
 */
data class Who(
    val Big_Landlord__c: Boolean? = null,
    val Contact_Roles__c: String? = null,
    val CurrencyIsoCode: String? = null,
    val Email: String? = null,
    val FirstName: String? = null,
    val Id: String? = null,
    val LastName: String? = null,
    val Name: String? = null,
    val Owner: Owner? = null,
    val OwnerId: String? = null,
    val Phone: String? = null,
    val RecordType: RecordType? = null,
    val RecordTypeId: String? = null,
    val WhoType__c: String? = null
)
