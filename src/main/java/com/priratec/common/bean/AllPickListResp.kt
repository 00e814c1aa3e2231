/*
 * Groups three optional lists that Gson fills from the JSON keys location, config and system.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class AllPickListResp(
    @SerializedName("location")
    val locationResp: List<LocationResp>? = null,
    @SerializedName("config")
    val configResp: List<ConfigResp>? = null,
    @SerializedName("system")
    val systemResp: List<SystemResp>? = null
)
