/*
 * Gson wrapper that reads the DistributionInfo JSON array.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The array defaults to empty, never null.
 */
data class DistributionInfoR(
    @SerializedName("DistributionInfo")
    val distributionInfo: Array<DistributionLogs> = arrayOf()
) : Serializable
