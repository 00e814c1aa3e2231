/*
 * Gson model that groups three requirement objects under their JSON keys, and is marked
 * Serializable.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to a new empty instance, so a missing key gives an object rather than null.
 */
data class RequirementC(
    @SerializedName("Custom") val custom: Custom? = Custom(),
    @SerializedName("Listing__c") val listingC: ListingC? = ListingC(),
    @SerializedName("Commercial_Listing__c") val commercialListingC: CommercialListingC? = CommercialListingC()
): Serializable
