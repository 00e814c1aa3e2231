/*
 * Holds one unit record that Gson reads from JSON. Each property is bound to its JSON key through
 * @field:SerializedName, so Kotlin names such as carParkNumberC can differ from keys such as
 * "Car_Park_Number__c" without affecting parsing.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin generates a no-argument constructor
 * and a key missing from the JSON leaves null. Bedroom__c and Bathroom__c are read as String,
 * while Living_Room__c is an Int.
 */
data class CRLRSelectUnitR(

	@field:SerializedName("attributes")
	val attributes: CRLRAttributes? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Features__c")
	val featuresC: String? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("Car_Park_Number__c")
	val carParkNumberC: Int? = null,

	@field:SerializedName("Saleable__c")
	val saleableC: Double? = null,

	@field:SerializedName("Bedroom__c")
	val bedroomC: String? = null,

	@field:SerializedName("Living_Room__c")
	val livingRoomC: Int? = null,

	@field:SerializedName("Floor_Type__c")
	val floorTypeC: String? = null,

	@field:SerializedName("Estate_Type__c")
	val estateTypeC: String? = null,

	@field:SerializedName("Current_Floor__c")
	val currentFloorC: Double? = null,

	@field:SerializedName("Unit_Number__c")
	val unitNumberC: String? = null,

	@field:SerializedName("Name__c")
	val nameC: String? = null,

	@field:SerializedName("Fullname__c")
	val fullnameC: String? = null,

	@field:SerializedName("Floor_Alias__c")
	val floorAliasC: String? = null,

	@field:SerializedName("Bathroom__c")
	val bathroomC: String? = null,

	@field:SerializedName("Unit_Of_Measurement__c")
	val unitOfMeasurementC: String? = null,

	@field:SerializedName("Saleable_Converted__c")
	val saleableConvertedC: Double? = null
)
