/*
 * Holds an Id and Name; property names match the JSON keys directly.
 */
package com.priratec.listing.bean.response

data class ListingUpdatedByR(
    val Id: String? = null,
    val Name: String? = null
)
