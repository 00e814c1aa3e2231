/*
 * Gson fills this with a sync-availability flag and a DistributionInfo list; both fields and each
 * list entry may be null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class DistributionLogsR(
    @SerializedName("AvailableForSync")
    val availableForSync: Boolean? = null,
    @SerializedName("DistributionInfo")
    val distributionInfo: List<DistributionInfo?>? = null
)
