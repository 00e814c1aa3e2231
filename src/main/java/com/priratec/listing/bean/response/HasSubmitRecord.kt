/*
 * Holds one record's approval status, owner and last-update details, with nested ListingUpdatedByR
 * and Owner objects for related data.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class HasSubmitRecord(
    @SerializedName("Approval_Status__c") val approval_Status__c: String? = null,
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val LastModifiedDate: String? = null,
    val Listing_Updated_By__c: String? = null,
    val Listing_Updated_By__r: ListingUpdatedByR? = null,
    val Listing_Updated_Time__c: String? = null,
    @SerializedName("Owner") val owner: Owner? = null,
    val OwnerId: String? = null,
    val RecordTypeId: String? = null
)
