/*
 * Maps one JSON record onto nullable fields by the exact keys in its SerializedName annotations,
 * with the nested Floor_Unit__r object read into CommercialFloorR.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class CommercialFloorUnitR(
	@SerializedName("Alias__c")
	var aliasC: String? = null,
	@SerializedName("CurrencyIsoCode")
	val currencyIsoCode: String? = null,
	@SerializedName("Floor_Unit__r")
		var floorUnitR: CommercialFloorR? = null,
	@SerializedName("Id")
	val id: String? = null,
	@SerializedName("Floor__c")
	val floorC: String? = null
)
