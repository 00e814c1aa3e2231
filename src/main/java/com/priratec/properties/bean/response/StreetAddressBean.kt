/*
 * Holds one street address with two latitude and longitude pairs, which Gson reads under the JSON
 * keys named in the annotations.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Baidu coordinates and the plain geolocation coordinates are kept as separate pairs, and any
 * JSON key left out stays null because every field defaults to null.
 */
data class StreetAddressBean(
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("Baidu_Geolocation__Latitude__s")
    var baiduGeolocationLatitudeS: Double? = null,
    @SerializedName("Baidu_Geolocation__Longitude__s")
    var baiduGeolocationLongitudeS: Double? = null,
    @SerializedName("Geolocation__Latitude__s")
    var geolocationLatitudeS: Double? = null,
    @SerializedName("Geolocation__Longitude__s")
    var geolocationLongitudeS: Double? = null
) : Serializable
