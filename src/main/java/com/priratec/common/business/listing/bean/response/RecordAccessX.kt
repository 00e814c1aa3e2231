/*
 * Has the same six JSON keys and types as RecordAccessListing. As a data class, its equality and
 * hashing compare all six fields.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RecordAccessX(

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
