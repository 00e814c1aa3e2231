/*
 * Same Name/Id pair as RecordType, but keeps capitalized property names while still annotating
 * them.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class RecordTypes(
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("Id")
    val Id: String?
)
