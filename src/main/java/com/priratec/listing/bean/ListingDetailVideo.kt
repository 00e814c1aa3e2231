/*
 * Describes one video entry, with its cover, publish date, sort number, type and url, read from
 * JSON under the annotated keys.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so code that builds this class must pass all five values, though
 * each may be null.
 */
data class ListingDetailVideo constructor(
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("publishDate")
    var publishDate: String?,
    @SerializedName("sortNo")
    var sortNo: Int?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("url")
    var url: String?,
) : Serializable
