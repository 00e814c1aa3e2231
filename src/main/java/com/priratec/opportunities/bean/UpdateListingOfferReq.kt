/*
 * Carries an offer Id, three reference strings, a status and a Long registration date under their
 * JSON keys. Id has no SerializedName, so Gson uses the property name.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class UpdateListingOfferReq(
    var Id: String? = null,
    @SerializedName("Offer_Reference__c") var offerReferenceC: String? = null,
    @SerializedName("Deposit_Reference__c") var depositReferenceC: String? = null,
    @SerializedName("Deed_Reference__c") var deedReferenceC: String? = null,
    @SerializedName("Registration_Date__c") var registrationDateC: Long? = null,
    @SerializedName("Status__c") var statusC: String? = null
)
