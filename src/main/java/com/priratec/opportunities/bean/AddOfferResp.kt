/*
 * Read-only offer fields that Gson fills from the key in each SerializedName; every value,
 * including date and price, arrives as a String and stays null when its key is absent.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class AddOfferResp(
	@SerializedName("CurrencyIsoCode")
	val currencyIsoCode: String? = null,
	@SerializedName("Description__c")
	val descriptionC: String? = null,
	@SerializedName("Id")
	val id: String? = null,
	@SerializedName("Listing__c")
	val listingC: String? = null,
	@SerializedName("Name")
	val name: String? = null,
	@SerializedName("Offer_Date__c")
	val offerDateC: String? = null,
	@SerializedName("OpportunityId")
	val opportunityId: String? = null,
	@SerializedName("Price__c")
	val priceC: String? = null,
	@SerializedName("Status__c")
	val statusC: String? = null
)
