package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 客户
data class OppoDetailClientR (
    @SerializedName("Category__c") val categoryC: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Photo_URL__c") val photoURLC: String? = null, // 头像
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Preference_Way__c") val preferenceWayC: String? = null,
    @SerializedName("Preferred_Addresses__c") val preferredAddressesC: String? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null,
    @SerializedName("Tags__c") val tagsC: String? = null
): Serializable
