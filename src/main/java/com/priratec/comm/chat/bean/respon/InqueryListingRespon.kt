/*
 * Holds one listing record read from JSON with Gson. It carries the record's id, type and agent
 * keys, plus the nested listing agent object.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingAgentR

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments.
 * JSON keys that are missing leave their fields null.
 */
data class InqueryListingRespon(
    @SerializedName("Fullname__c")
    val fullNameC: String? = null,

    @SerializedName("HK_UniqueID_Formule__c")
    val HKUniqueIDFormuleC: String? = null,

    @SerializedName("Listing_Type__c")
    val listingTypeC: String? = null,

    @SerializedName("Listing_Agent__c")
    val listingAgentC: String? = null,

    @SerializedName("Selected_Additional_Images__c")
    val selectedAdditionalImagesC: String? = null,

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,

    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,

    @SerializedName("Listing_Agent__r")
    val listingAgentR: ListingAgentR? = null
)
