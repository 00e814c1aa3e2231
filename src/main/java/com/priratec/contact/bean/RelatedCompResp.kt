/*
 * Holds one related company record parsed from JSON, with nested attributes and record type
 * objects alongside flat fields.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class RelatedCompResp(
    @SerializedName("attributes")
    val attributes: RCRAttribute?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Big_Landlord__c")
    val bigLandlordC: Boolean?,
    @SerializedName("Company_Name__c")
    val companyNameC: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String?,
    @SerializedName("RecordTypeId")
    val recordTypeId: String?,
    @SerializedName("RecordType")
    val recordType: RCRRecordType?

)
