/*
 * Holds a fixed OppoFilterData key and a replaceable SaveCommercialTowerReq value, built fresh
 * when omitted.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SaveCommercialTowerReq

data class ItemCommercialTowerBean(
    val key: OppoFilterData? = null,
    var value: SaveCommercialTowerReq? = SaveCommercialTowerReq()
)
