package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 机构
data class OppoDetailAgentR (
    @SerializedName("Account") val account: Account? = null,
    @SerializedName("AccountId") val accountId: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("License_No__c") val licenseNoC: String? = null,
    @SerializedName("License_Type__c") val licenseTypeC: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Office__c") val officeC: String? = null,
    @SerializedName("Office__r") val officeR: OfficeR? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("Photo_URL__c") val photoURLC: String? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null,
    @SerializedName("Salutation") val salutation: String? = null
): Serializable
