/*
 * Maps contact JSON keys such as Id and WhatsApp__c onto nullable Kotlin properties through Gson.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class SIRContact(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("WhatsApp__c")
    val whatsAppC: String? = null,
)
