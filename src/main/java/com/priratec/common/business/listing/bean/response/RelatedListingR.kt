/*
 * Maps a related listing's JSON keys onto camel-case properties through SerializedName, so
 * renaming a property leaves parsing unchanged.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Prices are held as strings, so callers must parse them before any arithmetic, and a missing key
 * yields null.
 */
data class RelatedListingR(
    @SerializedName("Select_Unit__c")
    val selectUnitC: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Listed_Price__c")
    val listedPriceC: String?,
    @SerializedName("Listing_Type__c")
    val listingTypeC: String?,
    @SerializedName("Listing_Status__c")
    val listingStatusC: String?,
    @SerializedName("Convert_Price__c")
    val convertPriceC: String?,
    @SerializedName("RecordTypeId")
    val recordTypeId: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
)
