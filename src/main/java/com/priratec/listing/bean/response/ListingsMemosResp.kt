/*
 * Wraps memo records with the "editAccess" flag; both are nullable, so a missing key yields null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsMemosResp(
        @SerializedName("editAccess")
        val editAccess: Boolean?,
        @SerializedName("records")
        val records: Array<ListingsMemosRecordResp>?
)
