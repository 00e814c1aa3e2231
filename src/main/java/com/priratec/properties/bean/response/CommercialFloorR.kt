/*
 * Smaller floor record with only alias, currency code, physical floor and id. Physical_Floor__c is
 * read here as a String rather than a BigDecimal.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class CommercialFloorR (

	@field:SerializedName("Alias__c") var aliasC : String? = null,
	@field:SerializedName("CurrencyIsoCode") val currencyIsoCode : String? = null,
	@field:SerializedName("Physical_Floor__c") val physicalFloorC : String? = null,
	@field:SerializedName("Id") val id : String? = null,

)
