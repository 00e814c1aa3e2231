/*
 * Holds one related representative record that Gson reads from JSON. Each property is filled from
 * the JSON key of the same name. Every property is nullable, so a missing or null key gives null
 * instead of failing.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RelatedRepresentativeR(
    @SerializedName("Add_Email_1__c")
    val Add_Email_1__c: String?,
    @SerializedName("Add_Phone_1__c")
    val Add_Phone_1__c: String?,
    @SerializedName("Add_Phone_2__c")
    val Add_Phone_2__c: String?,
    @SerializedName("Add_Phone_3__c")
    val Add_Phone_3__c: String?,
    @SerializedName("Big_Landlord__c")
    val Big_Landlord__c: Boolean?,
    @SerializedName("Contact_Roles__c")
    val Contact_Roles__c: String?,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("Email")
    val Email: String?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("Phone")
    val Phone: String?,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?
)
