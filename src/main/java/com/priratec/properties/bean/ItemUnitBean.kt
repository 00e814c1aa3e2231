package com.priratec.properties.bean

import com.priratec.common.bean.OppoFilterData
import com.priratec.properties.bean.request.SaveUnitReq

/**
 * value defaults to an empty SaveUnitReq, so it starts non-null.
 */
data class ItemUnitBean(
	val key: OppoFilterData? = null,
	var value: SaveUnitReq? = SaveUnitReq(),
) {
	/** The rent contract the form's unit carries; the form's draft and submit wait for it. */
	var rentContractC: String? = null

	/** False when the unit keeps no rentals: the form drops its rent contract page. */
	var rentContractRentalConfig: Boolean? = null

	/** The object the unit is saved as. */
	fun getObjectApiName(@Suppress("UNUSED_PARAMETER") translated: Boolean) = "Unit__c"
}
