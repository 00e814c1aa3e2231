/*
 * Gson maps lead fields to the JSON keys named in each annotation; every property is a var, so
 * callers can change it after construction.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class Lead(@SerializedName("OwnerId") var ownerId:String? = null,
                @SerializedName("Record_Type__c") var recordTypeC:String? = null,
                @SerializedName("Lead_Source__c") var leadSource:String? = null,
                @SerializedName("Rating") var rating:String? = null,
                @SerializedName("Status") var status:String? = null,
                @SerializedName("Tags__c") var tagsC:Array<String> = arrayOf(),
                @SerializedName("Subscribe__c") var subscribeC:String? = null,
)
