/*
 * Maps per-record access flags and the RecordId and Id keys from JSON via Gson.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable Booleans, so a missing key yields null rather than false.
 */
data class LDRRecordAccess(
    @SerializedName("RecordId")
    val recordId: String? = null,
    @SerializedName("HasEditAccess")
    val hasEditAccess: Boolean? = null,
    @SerializedName("HasReadAccess")
    val hasReadAccess: Boolean? = null,
    @SerializedName("HasDeleteAccess")
    val hasDeleteAccess: Boolean? = null,
    @SerializedName("HasAllAccess")
    val hasAllAccess: Boolean? = null,
    @SerializedName("Id")
    val id: String? = null
)
