/*
 * Holds per-record access flags that Gson fills from the matching JSON keys.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class RecordAccess(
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
