/*
 * Gson-mapped client record with a name, ids, currency, photo URL and email, all nullable.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can be written by Java object serialization; the property
 * Email keeps its capitalised name.
 */
data class ODRClientR(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Photo_URL__c") val photoURLC: String? = null,
    @SerializedName("Email") val Email: String? = null
): Serializable
