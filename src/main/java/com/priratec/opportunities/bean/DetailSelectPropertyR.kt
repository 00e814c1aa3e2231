/*
 * Holds one JSON record mapped by Gson, which matches each JSON key to a field through its
 * @SerializedName annotation rather than through the Kotlin name, so renaming a property does not
 * change the key it reads.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null; the two Boolean? fields then read null, not false.
 */
data class DetailSelectPropertyR(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Facilities__c")
    val facilitiesC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Location__c")
    val locationC: String? = null,
    @SerializedName("Multilingual_Name__c")
    val multilingualNameC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean? = null,
    @SerializedName("Pet_Friendly__c")
    val petFriendlyC: Boolean? = null,
    @SerializedName("Project_RERA__c")
    val projectRERAC: String? = null,
    @SerializedName("Savills_RERA__c")
    val savillsRERAC: String? = null,
    @SerializedName("Show_Location__c")
    val showLocationC: String? = null,
    @SerializedName("Transportation__c")
    val transportationC: String? = null
)
