/*
 * Gson parses a related listing into these fields, keeping prices as text.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, recordTypeId has no default, so Kotlin callers must pass it; Gson still
 * leaves it null when the key is missing.
 */
data class RelatedListingR(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("Convert_Price__c")
	val convertPriceC: String? = null,

	@field:SerializedName("CurrencyIsoCode")
	val currencyIsoCode: String? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Listed_Price__c")
	val listedPriceC: String? = null,

	@field:SerializedName("Listing_Status__c")
	val listingStatusC: String? = null,

	@field:SerializedName("Listing_Type__c")
	val listingTypeC: String? = null,

	@field:SerializedName("Select_Unit__c")
	val selectUnitC: String? = null,


	@field:SerializedName("RecordTypeId")
	val recordTypeId: String?


)
