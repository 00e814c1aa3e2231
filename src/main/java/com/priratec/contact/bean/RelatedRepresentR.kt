/*
 * Holds one related record read from JSON. Each property takes the value of the key named in its
 * @SerializedName, so the Kotlin names can differ from the wire keys.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves its property null.
 */
data class RelatedRepresentR(

        @SerializedName(value = "RecordAccess")
        val recordAccess: CDRRecordAccess? = null,

        @SerializedName(value = "Big_Landlord__c")
        val bigLandlordC: String? = null,

        @SerializedName(value = "Add_Phone_3__c")
        val addPhone3C: String? = null,

        @SerializedName(value = "Add_Phone_2__c")
        val addPhone2C: String? = null,

        @SerializedName(value = "Add_Phone_1__c")
        val addPhone1C: String? = null,

        @SerializedName(value = "Photo_URL__c")
        val photoURLC: String? = null,

        @SerializedName(value = "Contact_Roles__c")
        val contactRolesC: String? = null,

        @SerializedName(value = "Phone")
        val phone: String? = null,

        @SerializedName(value = "Name")
        val name: String? = null,

        @SerializedName(value = "Id")
        val id: String? = null

)
