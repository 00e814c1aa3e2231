/*
 * Gson fills this holder with a comment's actor, reading its names, id and a nested CommentPhoto.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * firstName is the only property without a default, so Kotlin callers must pass it.
 */
data class CommentActor(
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("id") val id: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("photo") val photo: CommentPhoto? = null
)
