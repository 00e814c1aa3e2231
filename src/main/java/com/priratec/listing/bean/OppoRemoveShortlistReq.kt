/*
 * Gson request body holding listing IDs under "listingIds", empty by default.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName

data class OppoRemoveShortlistReq(
    @SerializedName("listingIds")
    var listingIds: Array<String> = arrayOf()
)
