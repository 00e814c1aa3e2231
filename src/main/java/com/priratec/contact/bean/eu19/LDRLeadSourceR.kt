/*
 * Maps a JSON object with a value, an id and a currency code onto nullable read-only properties.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

data class LDRLeadSourceR(
    @SerializedName("Value__c") val valueC: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null
)
