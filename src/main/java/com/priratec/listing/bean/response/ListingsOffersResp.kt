/*
 * Pairs the "listsize" count, read as sent rather than derived from the array, with "dataobj"
 * offers.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsOffersResp(
    @SerializedName("listsize")
    val size: Int,
    @SerializedName("dataobj")
    val dataObj: Array<OffersResp> = emptyArray()
)
