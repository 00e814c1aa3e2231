/*
 * Holds one video entry's five mutable, nullable string fields mapped by Gson.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No defaults, so all five must be passed; Serializable allows Java serialization.
 */
data class ListingDetailVideo(
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("publishDate")
    var publishDate: String?,
    @SerializedName("sortNo")
    var sortNo: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("url")
    var url: String?
): Serializable
