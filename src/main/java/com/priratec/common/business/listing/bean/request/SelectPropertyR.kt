/*
 * Holds property selection fields for Gson, which reads and writes each one under the JSON key in
 * its @SerializedName, so the Kotlin names differ from the wire names.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and keys
 * missing from the JSON stay null or an empty array. The generated equals and hashCode compare the
 * Array fields by reference, not by contents.
 */
data class SelectPropertyR (
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Is_New_Launch__c") var newLaunchC: String? = null,
    @SerializedName("Pet_Friendly__c") var petFriendlyC: String? = null,
    @SerializedName("Transportation__c") var transportationC: Array<String> = emptyArray(),
    @SerializedName("Facilities__c") var facilitiesC: Array<String> = emptyArray(),
    @SerializedName("Location__c") var locationC: Array<String> = emptyArray(),
    @SerializedName("New_Development__c") var newDevelopmentC: String? = null,
    @SerializedName("Estate_Type__c") var estateTypeC: String? = null,
    @SerializedName("Primary_Usage__c") var primaryUsageC: Array<String>? = emptyArray(),
    @SerializedName("Title__c") var titleC: String? = null,
    @SerializedName("Number_of_Swimming_Pool__c") var numberOfSwimmingPoolC: String? = null
)
