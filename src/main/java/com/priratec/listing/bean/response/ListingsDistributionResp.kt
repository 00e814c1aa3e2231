/*
 * Pairs a sync-availability flag with DistributionLogs entries; built in Kotlin without arguments,
 * the flag is null and the list is empty.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.DistributionLogs

data class ListingsDistributionResp(
    @SerializedName("AvailableForSync")
    val availableForSync: Boolean? = null,
    @SerializedName("DistributionInfo")
    val distributionInfo: List<DistributionLogs> = mutableListOf()
)
