/*
 * Holds a record's access flags; with no @SerializedName, mapped keys must match these capitalized
 * names.
 */
package com.priratec.listing.bean.response

data class RecordAccess(
    val HasAllAccess: Boolean? = null,
    val HasDeleteAccess: Boolean? = null,
    val HasEditAccess: Boolean? = null,
    val HasReadAccess: Boolean? = null,
    val Id: String? = null,
    val RecordId: String? = null
)
