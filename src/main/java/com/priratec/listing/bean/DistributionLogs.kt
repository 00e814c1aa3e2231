/*
 * Holds one distribution entry, mapped by Gson from JSON keys onto the properties below; it is
 * Serializable so a DistributionInfoR holding these entries can be serialized whole.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves its string null or its flag
 * false.
 */
data class DistributionLogs(
    @SerializedName("Listing__c")
    val ListingC: String? = null,
    @SerializedName("Id")
    val Id: String? = null,
    @SerializedName("ChannelName")
    val channelName: String? = null,
    @SerializedName("Off_Shelf__c")
    val OffShelfC: Boolean = false,
    @SerializedName("IsOpen")
    val isOpen: Boolean = false,
    @SerializedName("LastDistributionModified")
    val lastDistributionModified: String? = null,
    @SerializedName("LastDistributionProcessed")
    val lastDistributionProcessed: String? = null,
    @SerializedName("Link__c")
    val LinkC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String? = null,
    @SerializedName("Input_Property_ID__c")
    val InputPropertyIDC: String? = null
) : Serializable
