/*
 * Holds one matched record as Gson reads it from JSON. Each property takes the key in its
 * @SerializedName, so a Kotlin property can be renamed freely, but editing an annotation string
 * changes which key is read. Every field is nullable, and a missing key is left null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all fifteen properties, including the nested
 * RecordType, MatchOwner and MatchRecordAccess objects.
 */
data class ProspectMatchRespData(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Photo_URL__c")
    val photoURLC: String?,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("RecordTypeId")
    val recordTypeId: String?,
    @SerializedName("OwnerId")
    val ownerId: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("SObjectType")
    val sObjectType: String?,
    @SerializedName("RecordType")
    val recordType: RecordType?,
    @SerializedName("Owner")
    val owner: MatchOwner?,
    @SerializedName("RecordAccess")
    val recordAccess: MatchRecordAccess?,
)
