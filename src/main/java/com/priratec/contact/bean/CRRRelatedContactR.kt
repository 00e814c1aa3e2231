/*
 * Carries one related contact mapped by Gson from JSON keys such as Name, Email and Phone; every
 * property is nullable and defaults to null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each value before using it.
 */
data class CRRRelatedContactR(
    @SerializedName("RecordAccess")
    val recordAccess: CDRRecordAccess? = null,
    @SerializedName("Big_Landlord__c")
    val bigLandlordC: Boolean? = null,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String? = null,
    @SerializedName("Photo__c")
    val photoC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Id")
    val id: String? = null,
)
