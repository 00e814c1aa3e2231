/*
 * Holds one record's access flags and ids; every field defaults to null, so an absent flag stays
 * distinct from false.
 */
package com.priratec.common.bean

import java.io.Serializable

data class RecordAccess(
    val HasAllAccess: Boolean? = null,
    val HasDeleteAccess: Boolean? = null,
    val HasEditAccess: Boolean? = null,
    val HasReadAccess: Boolean? = null,
    val Id: String? = null,
    val RecordId: String? = null
) : Serializable
