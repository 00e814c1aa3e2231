/*
 * Maps a tracking response from JSON through Gson, carrying a nested listing, submitted form
 * entries, and counts kept as strings. The raw form detail string is turned into a
 * TrackingFormDetail by the formDetail property.
 */
package com.priratec.lead.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingsResp

data class TrackingAggregateResp(
    @SerializedName("Id") val id: String?,
    @SerializedName("Listing__r") val listingR: ListingsResp?,
    @SerializedName("Platform") val platform: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("Source") val source: String?,
    @SerializedName("Listing__c") val listingC: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("ActionTime") val actionTime: String?,
    @SerializedName("FormDetail") val _formDetail: String?,
    @SerializedName("submitForm") val submitForm: Array<TrackingSubmitForm> = arrayOf(),
    @SerializedName("VisitCount") val visitCount: String?,
    @SerializedName("AvgTime") val avgTime: String?,
) {

    // The form detail arrives as a JSON string and is parsed on each access
    val formDetail: TrackingFormDetail?
        get() {
            // Null when the raw string is null; malformed JSON throws from fromJson, and each read
            // builds a new object.
            return _formDetail?.let { Gson().fromJson(_formDetail, TrackingFormDetail::class.java) }
        }
}
