/*
 * Gson request body for comments, naming a method and subject with a page size.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * pageSize is non-null and defaults to 10, unlike the other fields, which start null.
 */
data class ListingCommentReq(
    @SerializedName("methodName")
    val methodName: String? = null,
    @SerializedName("subjectId")
    val subjectId: String? = null,
    @SerializedName("pageSize")

    val pageSize: Int = 10
)
