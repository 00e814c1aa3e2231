/*
 * Maps a JSON agent record through Gson, pairing each Kotlin property with the exact key in its
 * SerializedName annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so keys missing from the JSON stay null; the
 * numbered email and phone fields are separate values kept beside Email and Phone.
 */
data class ListingAgentR(
    @SerializedName("Add_Email_1__c")
    val addEmail1C: String? = null,
    @SerializedName("Add_Phone_1__c")
    val addPhone1C: String? = null,
    @SerializedName("Add_Phone_2__c")
    val addPhone2C: String? = null,
    @SerializedName("Add_Phone_3__c")
    val addPhone3C: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("License_Type__c")
    val licenseTypeC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null
)
