/*
 * Describes property search filters as a Gson request body, with each field written under the key
 * its SerializedName gives, mixing nullable scalars with array-valued multi-choice filters.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The arrays default to empty, so Gson writes them as []; Gson leaves null scalars out under its
 * default settings.
 */
data class PropertyC(
    @SerializedName("Estate_Type__c") var estateTypeC: String? = null,
    @SerializedName("Tags__c") var tagsC: Array<String> = arrayOf(),
    @SerializedName("New_Development__c") var newDevelopmentC: Boolean? = null,
    @SerializedName("Number_of_Swimming_Pool__c") var numberOfSwimmingPoolC: String? = null,
    @SerializedName("Is_New_Launch__c") var isNewLaunchC: Boolean? = null,
    @SerializedName("Facilities__c") var facilitiesC: Array<String> = arrayOf(),
    @SerializedName("Location__c") var locationC: Array<String> = arrayOf(),
    @SerializedName("Title__c") var titleC: String? = null,
    @SerializedName("Developer__c") var developerC: Array<String> = arrayOf()
)
