package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.request.CreateListingRequest

/** queryMyDraftRecord's answer for a residential listing: the agent's listing as the form left it, if any. */
data class DraftRecordRsp(
    @SerializedName("myDraftRecord")
    val myDraftRecord: CreateListingRequest? = null
)
