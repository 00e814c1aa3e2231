/*
 * Holds a nullable latitude and longitude pair that Java serialization can write.
 */
package com.priratec.common.bean

import java.io.Serializable

data class BaiduGeolocationC(val latitude: Double? = null, val longitude: Double? = null):
    Serializable
