/*
 * Optional search extras: a list of building-age values of any type and a search-word string.
 */
package com.priratec.listing.bean.request

data class Custom(
    val BuildingAge: List<Any>? = null,
    val SearchWords: String? = null
)
