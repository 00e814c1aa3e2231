/*
 * Holds one record with name, email and phone fields read from a JSON response by Gson, with
 * @SerializedName binding each JSON key to a property and Owner and RecordType read as nested
 * objects.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so the JSON may leave out any key.
 * big_Landlord__c is Boolean?, so a missing value stays null rather than false. The nested owner
 * object and the ownerId string are separate properties, so either can be present without the
 * other.
 */
data class Who(
    @SerializedName("Big_Landlord__c") val big_Landlord__c: Boolean? = null,
    @SerializedName("Contact_Roles__c") val contact_Roles__c: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Owner") val owner: Owner? = null,
    @SerializedName("OwnerId") val ownerId: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("RecordType") val recordType: RecordType? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null,
    @SerializedName("WhoType__c") val whoType__c: String? = null
)
