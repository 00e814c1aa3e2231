/*
 * Has the same listsize and dataobj shape as ListingRespData, but carries ChangeLogsResp entries.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsChangeLogsResp(
    @SerializedName("listsize") val size: Int,
    @SerializedName("dataobj") val dataObj: Array<ChangeLogsResp> = emptyArray()
)
