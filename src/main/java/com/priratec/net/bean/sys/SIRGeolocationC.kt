/*
 * Gson reads a latitude and longitude pair into this class, and either coordinate stays null when
 * its key is absent.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRGeolocationC (
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
