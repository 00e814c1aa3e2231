/*
 * Holds one property record read from or written as JSON, with each field mapped by Gson to the
 * key in its annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Because every parameter has a default, Gson can build instances with the no-argument
 * constructor; a missing "Location__c" key then leaves the empty list, while an explicit null sets
 * null.
 */
data class SelectPropertyR(
    @SerializedName("Facilities__c")
    var facilitiesC: List<String>? = null,
    @SerializedName("Is_New_Launch__c")
    var isNewLaunchC: String? = null,
    @SerializedName("Location__c")
    var locationC: List<String>? = ArrayList(),
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("New_Development__c")
    var newDevelopmentC: String? = null,
    @SerializedName("Number_of_Swimming_Pool__c")
    val numberOfSwimmingPoolC: String? = null,
    @SerializedName("Pet_Friendly__c")
    var petFriendlyC: String? = null,
    @SerializedName("Title__c")
    val titleC: String? = null,
    @SerializedName("Transportation__c")
    var transportationC: List<String>? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null
)
