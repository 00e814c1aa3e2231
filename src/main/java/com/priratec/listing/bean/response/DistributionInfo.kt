/*
 * Describes one distribution channel for a record: its name, open and off-shelf flags, link, sync
 * availability and update times, mapped from JSON keys.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every Boolean is nullable, so a missing flag stays null rather than false, and timestamps stay
 * unparsed strings.
 */
data class DistributionInfo(
    @SerializedName("ChannelName")
    val channelName: String? = null,
    @SerializedName("IsOpen")
    val isOpen: Boolean? = null,
    @SerializedName("sfId")
    val sfId: String? = null,
    @SerializedName("Off_Shelf__c")
    val offShelfC: Boolean? = null,
    @SerializedName("Link__c")
    val linkC: String? = null,
    @SerializedName("LastDistributionModified")
    val lastDistributionModified: String? = null,
    @SerializedName("LastDistributionProcessed")
    val lastDistributionProcessed: String? = null,
    @SerializedName("AvailableForSync")
    val availableForSync: Boolean? = null,
    @SerializedName("Last_Update_Time__c")
    val lastUpdateTimeC: String? = null,
    @SerializedName("Input_Property_ID__c")
    val InputPropertyIDC: String? = null
)
