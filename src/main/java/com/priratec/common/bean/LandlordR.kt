/*
 * Holds a landlord contact record as an immutable serializable data class, where every field is
 * nullable and defaults to null.
 */
package com.priratec.common.bean

import java.io.Serializable

/**
 * Because every parameter has a default, a record can be built from any subset of fields, with the
 * rest left null.
 */
data class LandlordR(
    val Add_Email_1__c:String? = null,
    val Add_Phone_1__c:String? = null,
    val Add_Phone_2__c:String? = null,
    val Add_Phone_3__c:String? = null,
    val Big_Landlord__c:Boolean? = null,
    val Contact_Roles__c:String? = null,
    val CurrencyIsoCode:String? = null,
    val Email:String? = null,
    val Id:String? = null,
    val Name:String? = null,
    val Phone:String? = null,
    val Photo_URL__c:String? = null,
    val RecordAccess:RecordAccess? = null,
    val RecordTypeId:String? = null,
    val Related_Representative__c:String? = null,
    val Related_Representative__r:RelatedRepresentativeR? = null
) : Serializable
