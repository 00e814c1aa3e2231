/*
 * Holds the access flags for one record, read by Gson from JSON.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class AdvancedRecordAccess(
    @SerializedName("RecordId")
    val recordId: String?,
    @SerializedName("HasEditAccess")
    val hasEditAccess: Boolean?,
    @SerializedName("HasReadAccess")
    val hasReadAccess: Boolean?,
    @SerializedName("HasDeleteAccess")
    val hasDeleteAccess: Boolean?,
    @SerializedName("HasAllAccess")
    val hasAllAccess: Boolean?,
    @SerializedName("Id")
    val id: String?
)
