/*
 * Holds a representative's contact details: main and extra email and phones, photo URL, roles and
 * record type. Every field is nullable, defaults to null, and the class is Serializable.
 */
package com.priratec.common.bean

import java.io.Serializable

data class RelatedRepresentativeR(
    val Add_Email_1__c: String? = null,
    val Add_Phone_1__c: String? = null,
    val Add_Phone_2__c: String? = null,
    val Add_Phone_3__c: String? = null,
    val Big_Landlord__c: Boolean? = null,
    val Contact_Roles__c: String? = null,
    val CurrencyIsoCode: String? = null,
    val Email: String? = null,
    val Id: String? = null,
    val Name: String? = null,
    val Phone: String? = null,
    val Photo_URL__c: String? = null,
    val RecordTypeId: String? = null
) : Serializable
