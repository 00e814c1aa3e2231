/*
 * Gson request body for a commercial property, with JSON keys set by each annotation.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Location and developer default to empty arrays rather than null, so an unset instance still
 * carries empty lists there while the other fields stay null.
 */
data class CommercialPropertyC(
    @SerializedName("Location__c")
    var locationC: Array<String> = arrayOf(),
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("Is_New_Launch__c")
    var isNewLaunchC: Boolean? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("Developer_New__c")
    var developerNewC: Array<String> = arrayOf()
)
