/*
 * Holds an optional latitude and longitude, both Double values defaulting to null.
 */
package com.priratec.listing.bean.response

data class GeolocationC(
    val latitude: Double? = null,
    val longitude: Double? = null
)
