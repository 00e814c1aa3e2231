/*
 * Groups five arrays that Gson reads from one JSON response, each under the key given in its
 * annotation.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments and each array starts
 * empty; as a data class, its equals and hashCode compare these arrays by reference, not by
 * content.
 */
data class ListingDetailResp(
    @SerializedName("listingData")
    val listingData: Array<ListingDataR> = arrayOf(),
    @SerializedName("agentData")
    val agentData: Array<AgentDataR> = arrayOf(),
    @SerializedName("unitData")
    val unitData: Array<UnitDataR> = arrayOf(),
    @SerializedName("towerData")
    val towerData: Array<TowerDataR> = arrayOf(),
    @SerializedName("propertyData")
    val propertyData: Array<PropertyDataR> = arrayOf()
) : Serializable
