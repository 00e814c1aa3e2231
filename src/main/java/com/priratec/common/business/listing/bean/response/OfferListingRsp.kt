/*
 * Holds one offer record that Gson parses from JSON. Each property is filled from the key named in
 * its SerializedName annotation. The Commercial_Listing__r key is read as a nested
 * OppOCommercialListingR object, and every other key is kept as a string.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default, yet a missing Id key can still leave it null at runtime, because Gson
 * sets fields by reflection and skips Kotlin's null checks. Prices and dates stay unparsed
 * strings.
 */
data class OfferListingRsp(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String?= null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String?= null,
    @SerializedName("OpportunityId")
    val opportunityId: String?= null,
    @SerializedName("Listing__c")
    val listingC: String?= null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?= null,
    @SerializedName("Offer_Date__c")
    val offerDateC: String?= null,
    @SerializedName("Price__c")
    val priceC: String?= null,
    @SerializedName("Status__c")
    val statusC: String?= null,
    @SerializedName("Name__c")
    val nameC: String?= null,
    @SerializedName("Convert_Price__c")
    val convertPriceC: String?= null,
    @SerializedName("Listed_Price__c")
    val listedPriceC: String?= null,
    @SerializedName("Listed_Price_Format__c")
    val listedPriceFormatC: String?= null,
    @SerializedName("Description__c")
    val descriptionC: String?= null,
    @SerializedName("Offer_Reference__c")
    val offerReferenceC: String?= null,
    @SerializedName("Deposit_Reference__c")
    val depositReferenceC: String?= null,
    @SerializedName("Deed_Reference__c")
    val deedReferenceC: String?= null,
    @SerializedName("Registration_Date__c")
    val registrationDateC: String?= null,
    @SerializedName("Offer_Accepted_Stage__c")
    val offerAcceptedStageC: String?= null,
    @SerializedName("Commercial_Listing__r")
    val commercialListingR: OppOCommercialListingR?= null
)
