/*
 * Gson-mapped response holding the Id and the Agent__c and Listing__c values, which are read into
 * description and stageName.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName

data class OppoAddShortlistResp(
    @SerializedName("Agent__c")
    val description: String? = null,
    @SerializedName("Listing__c")
    val stageName: String? = null,
    @SerializedName("Id")
    val id: String? = null
)
