/*
 * Gson maps one contact record here, each property bound to the JSON key in its SerializedName, so
 * renaming properties leaves the wire format unchanged.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from JSON
 * keep empty arrays or null.
 */
data class Contact (
    @SerializedName("Contact_Roles__c")
    var contactRoleC: Array<String> = arrayOf(),

    @SerializedName("Related_Company__c")
    var relatedCompanyC: String? = null,

    @SerializedName("Big_Landlord__c")
    var bigLandLord: Boolean? = null,

    @SerializedName("Tags__c")
    var tagsC: Array<String> = arrayOf(),

    @SerializedName("Contact_Source__c")
    var contactSourceC: String? = null,

    @SerializedName("Subscribe__c")
    var subscribeC: String? = null,

    @SerializedName("Rating__c")
    var ratingC: String? = null,

    @SerializedName("Type__c")
    var typeC: String? = null,

    @SerializedName("RecordTypeId")
    var recordTypeId: String? = null
)
