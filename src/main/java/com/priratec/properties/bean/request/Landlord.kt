/*
 * Gson-mapped landlord with currency code, id, name, phone and record type id, all nullable
 * strings that default to null.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class Landlord(
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null
)
