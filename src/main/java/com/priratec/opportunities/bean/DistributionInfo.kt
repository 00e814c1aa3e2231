/*
 * Gson model for one channel entry, with nullable flags and ids that stay null when their keys are
 * missing from the JSON.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class DistributionInfo(
    @field:SerializedName("AvailableForSync")
    val availableForSync: Boolean? = null,
    @field:SerializedName("ChannelName")
    val channelName: String? = null,
    @field:SerializedName("IsOpen")
    val isOpen: Boolean? = null,
    @field:SerializedName("sfId")
    val sfId: String? = null
)
