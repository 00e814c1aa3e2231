/*
 * Data record that Gson reads with a name, id, currency code and record access, each optional and
 * null when the JSON omits it.
 */
package com.priratec.contact.bean.eu19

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
