/*
 * Unannotated, so JSON keys must match the capitalized property names; both default to null.
 */
package com.priratec.listing.bean.response

data class RecordTypeX(
    val Id: String?=null,
    val Name: String?=null
)
