/*
 * Pairs a fixed OppoFilterData key with a replaceable SaveCommercialOfficeReq value, defaulting to
 * a new instance.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.SaveCommercialOfficeReq

data class ItemCommercialOfficeBean(
    val key: OppoFilterData? = null,
    var value: SaveCommercialOfficeReq? = SaveCommercialOfficeReq()
)
