/*
 * Holds a latitude and longitude pair, each defaulting to null when omitted.
 */
package com.priratec.listing.bean.response

data class BaiduGeolocationC(
    val latitude: Double? = null,
    val longitude: Double? = null
)
