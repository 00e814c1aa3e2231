/*
 * Pairs a filter key with a tower save request, which is empty by default.
 */
package com.priratec.properties.bean

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SaveTowerReq

data class ItemTowerBean(
	val key: OppoFilterData? = null,
	var value: SaveTowerReq? = SaveTowerReq(),
)
