/*
 * Gson fills this record from the JSON keys attributes, Id and Value__c; absent keys stay null.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data  class LRLeadSourceR (@SerializedName("attributes") val attributes:LRAttributes? = null,
                     @SerializedName("Id") val id:String? = null,
                     @SerializedName("Value__c") val valueC:String? = null
)
