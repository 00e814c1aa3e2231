/*
 * Gson maps the Value__c, Id and CurrencyIsoCode keys to read-only properties that stay null when
 * absent.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRLeadSourceR(
    @SerializedName("Value__c")
    val valueC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null
)
