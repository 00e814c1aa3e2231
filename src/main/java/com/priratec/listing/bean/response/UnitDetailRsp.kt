package com.priratec.listing.bean.response

/**
 * Groups property, tower and unit data, each nullable on its own and defaulting to null.
 */
data class UnitDetailRsp(
    val propertyData: PropertyData?=null,
    val towerData: TowerData?=null,
    val unitData: UnitData?=null
)
