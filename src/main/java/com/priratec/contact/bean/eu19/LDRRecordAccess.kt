/*
 * Holds the access flags read from JSON for one RecordId.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a key missing from the JSON leaves null rather than false.
 */
data class LDRRecordAccess(
    @SerializedName("RecordId") val recordId: String? = null,
    @SerializedName("HasEditAccess") val hasEditAccess: Boolean? = null,
    @SerializedName("HasReadAccess") val hasReadAccess: Boolean? = null,
    @SerializedName("HasDeleteAccess") val hasDeleteAccess: Boolean? = null,
    @SerializedName("HasAllAccess") val hasAllAccess: Boolean? = null,
    @SerializedName("Id") val id: String? = null
)
