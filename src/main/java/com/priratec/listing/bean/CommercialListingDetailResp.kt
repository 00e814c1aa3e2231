/*
 * Wraps a commercial listing detail response as five arrays, one for each JSON section: listing,
 * agent, unit, tower and property data.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every array defaults to empty, so a section missing from the JSON gives an empty array.
 */
data class CommercialListingDetailResp(
    @SerializedName("listingData")
    val listingData: Array<CommercialListingDataR> = arrayOf(),
    @SerializedName("agentData")
    val agentData: Array<AgentDataR> = arrayOf(),
    @SerializedName("unitData")
    val unitData: Array<UnitDataR> = arrayOf(),
    @SerializedName("towerData")
    val towerData: Array<TowerDataR> = arrayOf(),
    @SerializedName("propertyData")
    val propertyData: Array<PropertyDataR> = arrayOf()
) : Serializable
