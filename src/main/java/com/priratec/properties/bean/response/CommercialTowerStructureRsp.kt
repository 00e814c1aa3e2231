/*
 * Holds a tower's layout as Gson parses it: floors, unit groups, units and the tower, each
 * nullable and null when absent. Unit here is the same-package class, not Kotlin's Unit type.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.request.CommercialSelectTowerR

import java.io.Serializable

data class CommercialTowerStructureRsp (
    @SerializedName("Floors")
    var floors: List<CommercialFloor>? = null,
    @SerializedName("UnitGroups")
    val unitGroups: List<CommercialUnitGroup>? = null,
    @SerializedName("Units")
    var units: List<Unit>? = null,
    @SerializedName("Tower")
    var tower: CommercialSelectTowerR? = null

): Serializable
