/*
 * Models the detail response as five arrays that Gson reads from the named keys, and prints their
 * contents. Because every parameter has a default, Kotlin emits a no-arg constructor, so Gson
 * leaves a missing key as an empty array; an explicit JSON null still stores null.
 */
package app.listing.model

import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.AgentDataR
import com.priratec.listing.bean.PropertyDataR
import com.priratec.listing.bean.TowerDataR
import com.priratec.listing.bean.UnitDataR
import java.io.Serializable
import java.util.Arrays

/**
 * Data-class equals and hashCode compare these arrays by reference, not by content, and Java
 * serialization needs every element type to be Serializable too.
 */
data class CommercialListingDetailResponse(
        @SerializedName("listingData") val listingData: Array<EU19CommercialListingDataR> = emptyArray(),
        @SerializedName("agentData") val agentData: Array<AgentDataR> = emptyArray(),
        @SerializedName("unitData") val unitData: Array<UnitDataR> = emptyArray(),
        @SerializedName("towerData") val towerData: Array<TowerDataR> = emptyArray(),
        @SerializedName("propertyData") val propertyData: Array<PropertyDataR> = emptyArray()
): Serializable {
    override fun toString(): String {
        return "EU19CommercialListingDetailResp(" +
                "listingData=${Arrays.toString(listingData)}" +
                ", agentData=${Arrays.toString(agentData)}" +
                ", unitData=${Arrays.toString(unitData)}" +
                ", towerData=${Arrays.toString(towerData)}" +
                ", propertyData=${Arrays.toString(propertyData)}" +
                ")"
    }
}
