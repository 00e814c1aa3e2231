/*
 * Holds one lead record read from JSON. Each property takes the key named in its SerializedName
 * annotation, so Lead_Source__c fills leadSourceC. All properties are read-only and nullable, so a
 * key left out of the JSON leaves its property null. Owner, attributes and lead source come in as
 * nested objects.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

/**
 * The extra email and phone properties have no default, so Kotlin makes no no-argument constructor
 * here, and direct callers must pass those four values.
 */
data class LeadResp(
    @SerializedName("attributes")
    val attributes: LRAttributes? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Rating")
    val rating: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Lead_Source__c")
    val leadSourceC: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Add_Email_1__c")
    val addEmail1C: String?,
    @SerializedName("Add_Phone_1__c")
    val addPhone1C: String?,
    @SerializedName("Add_Phone_2__c")
    val addPhone2C: String?,
    @SerializedName("Add_Phone_3__c")
    val addPhone3C: String?,
    @SerializedName("HasOptedOutOfEmail")
    val hasOptedOutOfEmail: Boolean? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("Record_Type__c")
    val recordTypeC: String? = null,
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Owner")
    val owner: LROwner? = null,
    @SerializedName("Lead_Source__r")
    val leadSourceR: LRLeadSourceR? = null,


    @SerializedName("User_Access_Level__c")
    val userAccessLevelC: String? = null
)
