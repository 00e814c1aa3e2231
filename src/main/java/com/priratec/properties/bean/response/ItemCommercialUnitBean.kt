/*
 * Couples a fixed OppoFilterData key with a reassignable SaveCommercialUnitReq value; omitting it
 * creates a new instance.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SaveCommercialUnitReq

data class ItemCommercialUnitBean(
    val key: OppoFilterData? = null,
    var value: SaveCommercialUnitReq? = SaveCommercialUnitReq()
)
