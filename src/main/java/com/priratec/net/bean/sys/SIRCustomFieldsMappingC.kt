/*
 * Groups CustomLabel arrays under fourteen JSON keys, one for each record kind such as Tower, Lead
 * or CommercialUnit. Gson maps each key to its property.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson starts from that,
 * so a missing key leaves its empty array. The generated equals and hashCode compare these arrays
 * by reference, not by their elements.
 */
data class SIRCustomFieldsMappingC(
    @SerializedName("MultiUnit")
    val multiUnit: Array<CustomLabel> = arrayOf(),
    @SerializedName("Community")
    val community: Array<CustomLabel> = arrayOf(),
    @SerializedName("SingleDwelling")
    val singleDwelling: Array<CustomLabel> = arrayOf(),
    @SerializedName("Tower")
    val tower: Array<CustomLabel> = arrayOf(),
    @SerializedName("House")
    val house: Array<CustomLabel> = arrayOf(),
    @SerializedName("Unit")
    val unit: Array<CustomLabel> = arrayOf(),
    @SerializedName("Listing")
    val listing: Array<CustomLabel> = arrayOf(),
    @SerializedName("Contact")
    val contact: Array<CustomLabel> = arrayOf(),
    @SerializedName("Lead")
    val lead: Array<CustomLabel> = arrayOf(),
    @SerializedName("CommercialListing")
    val commercialListing: Array<CustomLabel> = arrayOf(),
    @SerializedName("CommercialTower")
    val commercialTower: Array<CustomLabel> = arrayOf(),
    @SerializedName("CommercialUnit")
    val commercialUnit: Array<CustomLabel> = arrayOf(),
    @SerializedName("CommercialProperty")
    val commercialProperty: Array<CustomLabel> = arrayOf(),
    @SerializedName("CommercialPropertySingleDwelling")
    val commercialPropertySingleDwelling: Array<CustomLabel> = arrayOf()
)
