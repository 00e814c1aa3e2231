/*
 * Maps a JSON object with capitalised keys Name, Id and CurrencyIsoCode, plus a nested
 * RecordAccess object, into fields that all default to null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRSourceLeadR(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("RecordAccess")
    val recordAccess: LDRRecordAccess? = null
)
