/*
 * Pairs a filter key with a phase save request, which is empty by default.
 */
package com.priratec.properties.bean

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SavePhaseReq

data class ItemPhaseBean(
	val key: OppoFilterData? = null,
	var value: SavePhaseReq? = SavePhaseReq(),
)
