/*
 * Gson reads a record's access flags into these fields. Each Boolean is nullable, so a flag
 * missing from the JSON is null rather than false.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RecordAccessListing(

    @SerializedName("HasAllAccess")
    val HasAllAccess: Boolean?,
    @SerializedName("HasDeleteAccess")
    val HasDeleteAccess: Boolean?,
    @SerializedName("HasEditAccess")
    val HasEditAccess: Boolean?,
    @SerializedName("HasReadAccess")
    val HasReadAccess: Boolean?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("RecordId")
    val RecordId: String?
)
