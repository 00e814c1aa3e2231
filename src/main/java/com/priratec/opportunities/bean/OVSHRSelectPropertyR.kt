/*
 * Holds one property record read by Gson, each field bound to its JSON key; since every parameter
 * has a default, an absent key leaves null or an empty array.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OVSHRSelectPropertyR(
	@SerializedName("New_Development__c") val newDevelopmentC: String? = null,
	@SerializedName("Is_New_Launch__c") val isNewLaunchC: String? = null,
	@SerializedName("Title__c") val titleC: String? = null,
	@SerializedName("Number_of_Swimming_Pool__c") val numberofSwimmingPoolC: String? = null,
	@SerializedName("Location__c") val locationC: Array<String> = emptyArray(),
	@SerializedName("Pet_Friendly__c") val petFriendlyC: String? = null,
	@SerializedName("Transportation__c") val transportationC: Array<String> = emptyArray(),
	@SerializedName("Facilities__c") val facilitiesC: Array<String> = emptyArray(),
	@SerializedName("Name") val name: String? = null

)
