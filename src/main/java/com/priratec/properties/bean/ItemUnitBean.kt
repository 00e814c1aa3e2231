package com.priratec.properties.bean

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SaveUnitReq

/**
 * value defaults to an empty SaveUnitReq, so it starts non-null.
 */
data class ItemUnitBean(
	val key: OppoFilterData? = null,
	var value: SaveUnitReq? = SaveUnitReq(),
)
