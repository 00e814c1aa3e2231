/*
 * Wraps a single draft record read from the JSON key myDraftRecord.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class CommercialDraftRecordRsp(

    @SerializedName("myDraftRecord")
    val myDraftRecord: CommercialDraftRecord
)
