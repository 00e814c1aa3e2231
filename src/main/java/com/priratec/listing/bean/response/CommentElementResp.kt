/*
 * Gson decodes one comment into this holder, nesting a CommentActor and reusing CommentHeader for
 * both the header and the body text.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as unparsed strings, and every field defaults to null.
 */
data class CommentElementResp(

    @SerializedName("actor")
    val actor: CommentActor? = null,

    @SerializedName("createdDate")
    val createdDate: String? = null,

    @SerializedName("modifiedDate")
    val modifiedDate: String? = null,

    @SerializedName("header")
    val header: CommentHeader? = null,

    @SerializedName("body")
    val body: CommentHeader? = null,

    @SerializedName("id")
    val id: String? = null,


    @SerializedName("userContactPhoto")
    val userContactPhoto: String? = null
)
