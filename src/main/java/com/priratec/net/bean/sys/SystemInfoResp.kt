/*
 * Holds a system-info response that Gson builds from JSON, matching each property to its JSON key
 * through @SerializedName. Most properties are nullable strings. Contact, Profile and Company__r
 * map to nested objects, and ThirdPartyMail and Object_Field_Setting__c map to arrays. The class
 * only carries data and has no behaviour of its own.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which means a key missing from the JSON leaves its property null, or an empty
 * array for the two array properties.
 */
data class SystemInfoResp(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Email") val email: String? = null,
        @SerializedName("Map_Type__c") val mapTypeC: String? = null,
        @SerializedName("TimeZoneSidKey") val timeZoneSidKey: String? = null,
        @SerializedName("LocaleSidKey") val localeSidKey: String? = null,
        @SerializedName("LanguageLocaleKey") val languageLocaleKey: String? = null,
        @SerializedName("ContactId") val contactId: String? = null,
        @SerializedName("ProfileId") val profileId: String? = null,
        @SerializedName("UserRoleId") val userRoleId: String? = null,
        @SerializedName("Company_ID__c") val companyIDC: String? = null,
        @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
        @SerializedName("Contact") val contact: SIRContact? = null,
        @SerializedName("Profile") val profile: SIRProfile? = null,
        @SerializedName("Company__r") val companyR: SIRCompanyR? = null,
        @SerializedName("Oid") val oid: String? = null,
        @SerializedName("Company_Name__c") val companyNameC: String? = null,
        @SerializedName("Currency__c") val currencyC: String? = null,
        @SerializedName("Middleware_Domain") val middlewareDomain: String? = null,
        @SerializedName("Environment") val environment: String? = null,
        @SerializedName("Escrow_Domain") val escrowDomain: String? = null,
        @SerializedName("TinyApiKey") val tinyApiKey: String? = null,
        @SerializedName("OrgName") val orgName: String? = null,
        @SerializedName("Mobile_Platform") val MobilePlatform: String? = null,

        @SerializedName("ThirdPartyMail") val thirdPartyMail: Array<SIRThirdPartyMail> = emptyArray(),

        @SerializedName("Object_Field_Setting__c") val objectFieldSettingC: Array<ObjectFieldSettingC> = emptyArray(),

        )
