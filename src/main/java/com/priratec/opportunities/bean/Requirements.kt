/*
 * Holds the same three requirement keys as RequirementC, but is not Serializable.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Only Custom defaults to an empty instance; the other two stay null when their keys are missing,
 * so callers must null-check them.
 */
data class Requirements(
    @SerializedName("Custom") val custom: Custom? = Custom(),// 同行需求 可能为空
    @SerializedName("Listing__c") val listingC: ListingC? = null, // 住宅需求 可能为空
    @SerializedName("Commercial_Listing__c") val commercialListingC: CommercialListingC? = null   // 商业需求 可能为空
)
