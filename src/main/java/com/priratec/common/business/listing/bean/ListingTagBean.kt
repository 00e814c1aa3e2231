/*
 * Mutable name and value text pair; both properties are non-null and have no defaults.
 */
package com.priratec.common.business.listing.bean

data class ListingTagBean(
    var name: String,
    var value: String
)
