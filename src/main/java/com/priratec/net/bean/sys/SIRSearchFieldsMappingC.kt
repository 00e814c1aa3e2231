/*
 * Holds search field configuration read by Gson, with one array per JSON key and each annotation
 * naming the exact key matched. Because every parameter has a default, Kotlin also emits a
 * no-argument constructor, so a key missing from the JSON leaves its array empty instead of null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Element types repeat across keys: both property keys use SIRSearchAllProperty, and four keys
 * share SIRSearchListing.
 */
data class SIRSearchFieldsMappingC(
    @SerializedName(value = "SearchProperty")val searchProperty: Array<SIRSearchAllProperty> = emptyArray(),
    @SerializedName(value = "SearchCommercialProperty")val searchCommercialProperty: Array<SIRSearchAllProperty> = emptyArray(),
    @SerializedName(value = "SearchListing")
    val searchListing: Array<SIRSearchListing> = emptyArray(),
    @SerializedName(value = "SearchCommercialListing")
    val searchCommercialListing: Array<SIRSearchListing> = emptyArray(),
    @SerializedName(value = "OppNeedAnalysis")
    val oppNeedAnalysis: Array<SIRSearchListing> = emptyArray(),
    @SerializedName(value = "CommercialOppNeedAnalysis")
    val commercialOppNeedAnalysis: Array<SIRSearchListing> = emptyArray(),
    @SerializedName(value = "SearchListingSort")
    val searchListingSort: Array<SIRSearchListingSort> = emptyArray(),
    @SerializedName(value = "SearchContact")
    val searchContact: Array<SIRSearchContact> = emptyArray(),
    @SerializedName(value = "SearchLead")
    val searchLead : Array<SIRSearchLead> = emptyArray()
)
