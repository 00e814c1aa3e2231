/*
 * Holds an Id and Name pair, both nullable and defaulting to null.
 */
package com.priratec.listing.bean.response

data class LastModifiedBy(
    val Id: String? = null,
    val Name: String? = null
)
