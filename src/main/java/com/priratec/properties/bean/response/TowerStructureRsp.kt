/*
 * Groups a tower's floors, unit groups and units from one JSON reply, and each list stays null
 * when its key is missing.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only floors and units can be replaced after parsing, because unitGroups is read-only.
 */
data class TowerStructureRsp(
    @SerializedName("Floors")
    var floors: List<Floor>? = null,
    @SerializedName("UnitGroups")
    val unitGroups: List<UnitGroup>? = null,
    @SerializedName("Units")
    var units: List<Unit>? = null
) : Serializable
