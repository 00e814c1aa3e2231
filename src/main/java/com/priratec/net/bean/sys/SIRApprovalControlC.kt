/*
 * Holds twelve nullable Boolean flags that Gson fills from a JSON object, one flag per residential
 * or commercial property kind, keyed by each @SerializedName value. Every flag defaults to null,
 * so a key missing from the payload stays null and callers can tell it apart from an explicit
 * false.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRApprovalControlC(
    @SerializedName("MultiUnit")
    val multiUnit: Boolean? = null,
    @SerializedName("Community")
    val community: Boolean? = null,
    @SerializedName("SingleDwelling")
    val singleDwelling: Boolean? = null,
    @SerializedName("Tower")
    val tower: Boolean? = null,
    @SerializedName("House")
    val house: Boolean? = null,
    @SerializedName("Unit")
    val unit: Boolean? = null,
    @SerializedName("Listing")
    val listing: Boolean? = null,
    @SerializedName("CommercialProperty")
    val commercialProperty: Boolean? = null,
    @SerializedName("CommercialTower")
    val commercialTower: Boolean? = null,
    @SerializedName("CommercialUnit")
    val commercialUnit: Boolean? = null,
    @SerializedName("CommercialSingleProperty")
    val commercialSingleProperty: Boolean? = null,
    @SerializedName("CommercialListing")
    val commercialListing: Boolean? = null,
)
