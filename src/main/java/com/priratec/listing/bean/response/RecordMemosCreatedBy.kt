/*
 * Gson-mapped, serializable creator record for memos: nullable Name, Id and CurrencyIsoCode fields
 * read from matching JSON keys.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordMemosCreatedBy(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?
): Serializable
