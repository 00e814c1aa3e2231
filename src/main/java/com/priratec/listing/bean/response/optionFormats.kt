/*
 * Pairs a nullable name and description, which Gson reads from the JSON keys "name" and "desc".
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class optionFormats(
    @SerializedName("name") val name: String?,
    @SerializedName("desc") val desc: String?
)
