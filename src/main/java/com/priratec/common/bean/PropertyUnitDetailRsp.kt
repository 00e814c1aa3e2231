/*
 * Bundles property, tower and unit detail, each nullable, as one Serializable object.
 */
package com.priratec.common.bean

import java.io.Serializable

data class PropertyUnitDetailRsp(
    val propertyData: PropertyDetailRsp?=null,
    val towerData: TowerData?=null,
    val unitData: UnitData?=null
):Serializable
