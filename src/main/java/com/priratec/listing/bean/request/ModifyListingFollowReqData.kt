/*
 * Gson request body pairing a method name with a subject id; both default to null.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ModifyListingFollowReqData(
    @SerializedName("methodName")
    var methodName: String? = null,
    @SerializedName("subjectId")
    var subjectId: String? = null
)
