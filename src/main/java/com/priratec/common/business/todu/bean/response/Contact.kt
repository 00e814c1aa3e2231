/*
 * Holds the contact object nested inside an AssignerR record.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave these nullable fields null.
 */
data class Contact(
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Photo_URL__c") val photo_URL__c: String? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null
)
