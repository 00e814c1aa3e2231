/*
 * Holds one record's access flags and identifiers as read from JSON by Gson; a key missing from
 * the JSON leaves its field null.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent, which is not the same as false.
 */
data class RecordAccessXXX(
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
