/*
 * Holds the fields of an opportunity as a request body; Gson binds each property to the JSON key
 * named in its annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a request can carry any subset; the last three
 * are val, so only the constructor or Gson sets them.
 */
data class SaveOppoReqData(

    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Client__c")
    var clientC: String? = null,
    @SerializedName("Status__c")
    var statusC: String? = null,
    @SerializedName("Probability__c")
    var probabilityC: String? = null,
    @SerializedName("Potential_Fee__c")
    var potentialFeeC: String? = null,
    @SerializedName("CloseDate")
    var closeDate: String? = null,
    @SerializedName("Id")
    var Id: String? = null,
    @SerializedName("Requirements__c")
    val requirementsC: String? = null,
    @SerializedName("Listing_Cart__c")
    val listingCartC: String? = null,
    @SerializedName("Related_Realtor__c")
    val relatedRealtorC: String? = null
)
