/*
 * Gson response model for one owner search result, mapping capitalized JSON keys onto Kotlin
 * properties.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.db.FilterRow

data class OwnerSearchResp(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ProfileId")
    val profileId: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("OPTIONS_FORMAT")
    val optionFormat: OSROptionFormat?
) {
    /**
     * Returns null unless both id and name are non-null; otherwise builds a FilterRow from id,
     * name and the given title.
     */
    fun toFilterRow(title: String): FilterRow? = id?.let {
        name?.let {
            FilterRow(
                id,
                name,
                title
            )
        }
    }
}
