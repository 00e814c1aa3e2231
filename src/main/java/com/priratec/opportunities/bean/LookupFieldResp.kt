/*
 * Gson-mapped result row for a lookup field, with contact-style text fields, a Boolean flag and
 * nested objects. Every property is nullable with a null default, so a key missing from the JSON
 * leaves that field null instead of failing.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * The Related_Company stem comes in two forms: the __c key maps to a plain string and the __r key
 * to a nested object, just as RecordTypeId sits beside RecordType.
 */
data class LookupFieldResp(
    @SerializedName("Big_Landlord__c")
    val bigLandlordC: Boolean? = null,
    @SerializedName("Company_Name__c")
    val companyNameC: String? = null,
    @SerializedName("Contact_Roles__c")
    val contactRolesC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("OPTIONS_FORMAT")
    val optionsFormat: OptionsFormat? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null,
    @SerializedName("RecordType")
    val recordType: RecordType? = null,
    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,
    @SerializedName("Related_Company__c")
    val relatedCompanyC: String? = null,
    @SerializedName("Related_Company__r")
    val relatedCompanyR: RelatedCompanyR? = null
)
