/*
 * Carries a latitude and longitude pair read from JSON; either value may be null.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class GeoLocation (
    @SerializedName("latitude")
    val latitude:Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
