/*
 * Holds one page of comment elements, with current-page and updates URLs, mapped from JSON by
 * Gson.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingCommentResp(
    @SerializedName("currentPageUrl") val currentPageUrl: String? = null,
    @SerializedName("elements") val elements: Array<CommentElementResp> = emptyArray(),
    @SerializedName("updatesUrl") val updatesUrl: String? = null
)
