/*
 * Mutable, nullable offer fields that Gson writes to and reads from the JSON key given in each
 * SerializedName annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AddOfferReq(
	@SerializedName("CurrencyIsoCode")
	var currencyIsoCode: String? = null,
	@SerializedName("Description__c")
	var descriptionC: String? = null,
	@SerializedName("Offer_Reference__c")
	var offerReferenceC: String? = null,
	@SerializedName("Deposit_Reference__c")
	var depositReferenceC: String? = null,
	@SerializedName("Listing__c")
	var listingC: String? = null,
	@SerializedName("Commercial_Listing__c")
	var commercialListingC: String? = null,
	@SerializedName("Offer_Date__c")
	var offerDateC: Long? = null,
	@SerializedName("OpportunityId")
	var opportunityId: String? = null,
	@SerializedName("Price__c")
	var priceC: BigDecimal? = null
)
