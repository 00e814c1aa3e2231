/*
 * Holds one short-list entry parsed by Gson, where the Listing__r key becomes a nested
 * ListingsResp beside the Listing__c value.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON come through as null.
 */
data class OppoShortListResp(
    @SerializedName("Id")
    val id: String?= null,
    @SerializedName("Name")
    val name: String?= null,
    @SerializedName("CreatedDate")
    val createdDate: String?= null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String?= null,
    @SerializedName("Agent__c")
    val agentC: String?= null,
    @SerializedName("Listing__c")
    val listingC: String?= null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?= null,
    @SerializedName("Listing__r")
    val listingR: ListingsResp?= null
)
