/*
 * Bundles the Custom, property and commercial property filter groups with pagination into one Gson
 * request body.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination

/**
 * Pagination has no default, so every caller must supply it, while the three filter groups start
 * out empty.
 */
data class PropertyRequest(
    @SerializedName("Custom") var custom: Custom = Custom(),
    @SerializedName("Property__c") var propertyC: PropertyC = PropertyC(),
    @SerializedName("Commercial_Property__c") var commercialPropertyC: CommercialPropertyC = CommercialPropertyC(),
    @SerializedName("Pagination") var pagination: Pagination
)
