/*
 * Maps one JSON object through Gson into an id, name, location texts and two nullable boolean
 * flags, keyed by each SerializedName.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * newDevelopmentC alone has no default, so code constructing this class directly must pass it,
 * even as null.
 */
data class PMRSelectPropertyR(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Show_Location__c")
    val showLocationC: String? = null,
    @SerializedName("Transportation__c")
    val transportationC: String? = null,
    @SerializedName("Location__c")
    val locationC: String? = null,
    @SerializedName("Pet_Friendly__c")
    val petFriendlyC: Boolean? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean?
)
