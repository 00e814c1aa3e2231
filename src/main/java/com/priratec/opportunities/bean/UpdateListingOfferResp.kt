/*
 * Holds the Gson-parsed reply to a listing offer update; any field missing from the JSON stays
 * null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class UpdateListingOfferResp(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Status__c")
    val statusC: String? = null
)
