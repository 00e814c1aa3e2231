/*
 * Holds a record type's Id and Name as Gson reads them.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AdvancedRecordType(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?
)
