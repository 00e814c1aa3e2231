/*
 * Holds the access flags for one record, as Gson deserializes them. Each property is filled from
 * the JSON key named in its SerializedName annotation, such as HasEditAccess.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 */
data class CDURRecordAccess(
    @SerializedName("attributes")
    val attributes: CDURAttributes? = null,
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
