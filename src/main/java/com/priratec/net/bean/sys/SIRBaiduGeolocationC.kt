/*
 * Carries a latitude and longitude pair parsed by Gson; either coordinate stays null when its key
 * is absent.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRBaiduGeolocationC(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
)
