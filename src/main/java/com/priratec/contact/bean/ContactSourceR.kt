/*
 * Maps a JSON object with a Value__c string, an Id and a CurrencyIsoCode via @SerializedName.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactSourceR(
        @SerializedName("Value__c")
        val valueC: String?,
        @SerializedName("Id")
        val id: String?,
        @SerializedName("CurrencyIsoCode")
        val currencyIsoCode: String?
)
