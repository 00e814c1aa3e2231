/*
 * Holds one offer record as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName and the related Opportunity and Listing__r objects nested inside. Every property
 * is nullable, so a key missing from the payload leaves null rather than failing.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Price__c and Convert_Price__c use BigDecimal so decimal amounts keep their exact digits. The
 * date fields stay raw strings, and nothing here parses them.
 */
data class OffersResp(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String?,
    @SerializedName("OpportunityId")
    val opportunityId: String?,
    @SerializedName("Listing__c")
    val listingC: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("Offer_Date__c")
    val offerDateC: String?,
    @SerializedName("Price__c")
    val priceC: BigDecimal?,
    @SerializedName("Status__c")
    val statusC: String?,
    @SerializedName("sf18digt__c")
    val sf18digtC: String?,
    @SerializedName("Name__c")
    val nameC: String?,
    @SerializedName("Opportunity")
    val opportunity: Opportunity?,
    @SerializedName("Listing__r")
    val listingR: ListingR?,
    @SerializedName("Convert_Price__c")
    val convertPriceC: BigDecimal?,
    @SerializedName("Deposit_Reference__c")
    val depositReferenceC: String?,
    @SerializedName("Offer_Reference__c")
    val offerReferenceC: String?,
    @SerializedName("Description__c")
    val descriptionC: String?,
    @SerializedName("Deed_Reference__c")
    val deedReferenceC: String?,
    @SerializedName("Registration_Date__c")
    val registrationDateC: String?,
)
