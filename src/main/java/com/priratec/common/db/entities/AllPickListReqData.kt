/*
 * Bundles location, config and system request lists, each defaulting to null, so callers may fill
 * any subset.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class AllPickListReqData(
    @SerializedName("location")
    val location: List<LocationReq>? = null,
    @SerializedName("config")
    val config: List<ConfigReq>? = null,
    @SerializedName("system")
    val system: List<SystemReq>? = null
)
