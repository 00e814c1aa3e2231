/*
 * Holds the photo URLs at several sizes, plus a photo version id, that Gson maps from a JSON
 * object by key.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * mediumPhotoUrl is the one parameter without a default, so code building this directly must pass
 * it.
 */
data class CommentPhoto(

    @SerializedName("fullEmailPhotoUrl")
    val fullEmailPhotoUrl: String? = null,
    @SerializedName("largePhotoUrl")
    val largePhotoUrl: String? = null,
    @SerializedName("mediumPhotoUrl")
    val mediumPhotoUrl: String,
    @SerializedName("photoVersionId")
    val photoVersionId: String? = null,
    @SerializedName("smallPhotoUrl")
    val smallPhotoUrl: String? = null,
    @SerializedName("standardEmailPhotoUrl")
    val standardEmailPhotoUrl: String? = null,
    @SerializedName("url")
    val url: String? = null
)
