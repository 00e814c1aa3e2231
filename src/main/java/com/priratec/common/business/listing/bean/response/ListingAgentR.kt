/*
 * Holds one listing agent's contact record as read by Gson, with each property mapped to the JSON
 * key of the same name. It implements Serializable, so it can be passed through Java
 * serialization.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. Name is the only var, so it can be changed after parsing.
 */
data class ListingAgentR(
    @SerializedName("Add_Email_1__c") val Add_Email_1__c: String? = null,
    @SerializedName("Add_Phone_1__c") val Add_Phone_1__c: String? = null,
    @SerializedName("Add_Phone_2__c") val Add_Phone_2__c: String? = null,
    @SerializedName("Add_Phone_3__c") val Add_Phone_3__c: String? = null,
    @SerializedName("Contact_Roles__c") val Contact_Roles__c: String? = null,
    @SerializedName("CurrencyIsoCode") val CurrencyIsoCode: String? = null,
    @SerializedName("Email") val Email: String? = null,
    @SerializedName("Id") val Id: String? = null,
    @SerializedName("Name") var Name: String? = null,
    @SerializedName("Phone") val Phone: String? = null,
    @SerializedName("Photo_URL__c") val Photo_URL__c: String? = null,
    @SerializedName("RecordTypeId") val RecordTypeId: String? = null
) : Serializable
