/*
 * Carries a floor's alias, physical floor and units for Gson, and the units property is written
 * under the Units key.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class FloorReq(
        @SerializedName("Alias__c") val aliasC: String? = null,
        @SerializedName("Units") var floorUnitsR: MutableList<FloorUnitsR>? = null,
        @SerializedName("Physical_Floor__c") val physicalFloorC: BigDecimal? = null
)
