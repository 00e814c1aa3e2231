/*
 * Bundles optional property, tower and unit detail responses; each defaults to null and may be
 * absent.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.CommercialPropertyDetailRsp

data class PropertyCommercialUnitDetailRsp(
    val propertyData: CommercialPropertyDetailRsp? = null,
    val towerData: CommercialTowerDetailRsp? = null,
    val unitData: CommercialUnitDetailRsp? = null
)
