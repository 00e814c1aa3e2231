/*
 * Wraps one nullable text field, which CommentElementResp uses for both header and body.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class CommentHeader(
    @SerializedName("text") val text: String? = null
)
