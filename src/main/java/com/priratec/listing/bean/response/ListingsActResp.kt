/*
 * Pairs a nullable edit-access flag with a nullable array of ListingsActRecordResp records.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsActResp(
    @SerializedName("editAccess")
    val editAccess: Boolean?,
    @SerializedName("records")
    val records: Array<ListingsActRecordResp>?
)
