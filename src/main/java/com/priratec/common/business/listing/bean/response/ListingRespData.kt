/*
 * Wraps a listing result: listsize is read into size and dataobj into ListingsResp items.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingRespData(
    @SerializedName("listsize") val size: Int,
    @SerializedName("dataobj") val dataObj: Array<ListingsResp> = emptyArray()
)
