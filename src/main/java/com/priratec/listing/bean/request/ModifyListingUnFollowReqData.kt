/*
 * Gson request body pairing a method name with a subscription id; both default to null.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ModifyListingUnFollowReqData(
    @SerializedName("methodName")
    var methodName: String? = null,
    @SerializedName("subscriptionId")
    var subscriptionId: String? = null
)
