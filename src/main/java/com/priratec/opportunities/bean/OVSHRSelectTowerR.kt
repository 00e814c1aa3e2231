/*
 * Holds one tower record read by Gson via its SerializedName keys; an absent key leaves null, or
 * an empty facilities array.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OVSHRSelectTowerR(
	@SerializedName("Name") val name: String? = null,
	@SerializedName("Tower_Type__c") val towerTypeC: String? = null,
	@SerializedName("Facilities__c") val facilitiesC: Array<String> = emptyArray(),
	@SerializedName("Id") val id: String? = null
)
