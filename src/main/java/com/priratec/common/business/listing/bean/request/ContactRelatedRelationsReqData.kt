/*
 * Paging request body, serialized by Gson, that asks for the records related to the record named
 * by recordId.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ContactRelatedRelationsReqData(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("recordId")
    var recordId: String
)
