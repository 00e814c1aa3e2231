/*
 * Groups five nullable Gson-mapped lists of agent, listing, property, tower and unit data.
 */
package com.priratec.opportunities.bean

import app.listing.filter.AgentData
import com.google.gson.annotations.SerializedName

/**
 * Only propertyData and unitData may hold null elements, so readers must check each item as well
 * as the list itself.
 */
data class ListingDetailResp(
    @SerializedName("agentData")
    val agentData: List<AgentData>? = null,
    @SerializedName("listingData")
    val listingData: List<ListingData>? = null,
    @SerializedName("propertyData")
    val propertyData: List<PropertyData?>? = null,
    @SerializedName("towerData")
    val towerData: List<TowerData>? = null,
    @SerializedName("unitData")
    val unitData: List<UnitData?>? = null
)
