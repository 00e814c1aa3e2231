/*
 * Decodes the enquiry form carried as a JSON string in TrackingAggregateResp's form detail.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

/**
 * Several keys contain spaces and must match exactly; a key absent from the JSON leaves its field
 * null.
 */
data class TrackingFormDetail(
    @SerializedName("ListingName") val listingName: String?,
    @SerializedName("AgentName") val agentName: String?,
    @SerializedName("Enquiry") val enquiry: String?,
    @SerializedName("Address") val address: String?,
    @SerializedName("Telephone Number") val telephoneNumber: String?,
    @SerializedName("Email Address") val emailAddress: String?,
    @SerializedName("Customer Name") val customerName: String?,
    @SerializedName("Guid") val guid: String?,
    @SerializedName("Enquiry Id") val enquiryId: String?
)
