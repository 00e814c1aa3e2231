/*
 * Holds the listing, agent, unit, tower and property arrays read from JSON under the annotated
 * keys.
 */
package app.listing.model

import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.AgentDataR
import com.priratec.listing.bean.PropertyDataR
import com.priratec.listing.bean.TowerDataR
import com.priratec.listing.bean.UnitDataR
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so a key missing from
 * the JSON leaves that array empty. Java serialization succeeds only if each element class is
 * Serializable too.
 */
data class ListingDetailResponse (
    @SerializedName("listingData")
    val listingData: Array<EU19ListingDataR> = emptyArray(),

    @SerializedName("agentData")
    val agentData: Array<AgentDataR> = emptyArray(),

    @SerializedName("unitData")
    val unitData: Array<UnitDataR> = emptyArray(),

    @SerializedName("towerData")
    val towerData: Array<TowerDataR> = emptyArray(),

    @SerializedName("propertyData")
    val propertyData: Array<PropertyDataR> = emptyArray(),
) : Serializable {
    /**
     * Prints array contents under the label EU19ListingDetailResp.
     */
    override fun toString(): String = "EU19ListingDetailResp(listingData=${listingData.contentToString()}, agentData=${agentData.contentToString()}, unitData=${unitData.contentToString()}, towerData=${towerData.contentToString()}, propertyData=${propertyData.contentToString()})"
}
