/*
 * Carries a record type's name and id, each null when absent from the JSON.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RecordTypes(
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("Id")
    val Id: String?
)
