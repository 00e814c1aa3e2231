/*
 * Floor record whose nullable fields Gson fills from the JSON keys named in SerializedName. Its
 * two unit lists, floorUnitsR and units, share the CommercialFloorUnitsR type, and Serializable
 * permits Java serialization of the whole object graph.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; a Gson-built instance
 * therefore keeps both enable flags true and both check flags false when the JSON omits them.
 */
data class CommercialFloor (

	@field:SerializedName("Alias__c") var aliasC : String? = null,
	@field:SerializedName("CurrencyIsoCode") val currencyIsoCode : String? = null,
	@field:SerializedName("Is_Sublet__c") var isSubletC : Boolean? = null,
	@field:SerializedName("Floor_Units__r") var floorUnitsR : List<CommercialFloorUnitsR>? = null,
	@field:SerializedName("Id") var id : String? = null,
	@field:SerializedName("Floor__c") var floorC : String? = null,
	@field:SerializedName("Physical_Floor__c") val physicalFloorC : BigDecimal? = null,
	@field:SerializedName("unitGroupMembers") var unitGroupMembers : List<String>? = null,
	@field:SerializedName("Gross__c") var grossC : BigDecimal? = null,
	@field:SerializedName("No__c") var noC : Int? = null,
	@field:SerializedName("floor_unit__c") var floorUnitC : String? = null,
	@field:SerializedName("Units") var units : List<CommercialFloorUnitsR>? = null,

	var isFloorCheck: Boolean = false ,
	var isAliasCheck: Boolean = false ,

	var isFloorEnable: Boolean = true ,
	var isAliasEnable: Boolean = true ,

	) : Serializable
