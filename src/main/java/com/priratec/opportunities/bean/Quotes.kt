/*
 * Gson maps each named JSON key onto a nullable quote field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so Java object streams can carry it; absent keys stay null.
 */
data class Quotes(

    @field:SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,

    @field:SerializedName("Id")
    val id: String? = null,

    @field:SerializedName("Listing__c")
    val listingC: String? = null,

    @field:SerializedName("OpportunityId")
    val opportunityId: String? = null,
) : Serializable
