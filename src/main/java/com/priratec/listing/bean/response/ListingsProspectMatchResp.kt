/*
 * Prospect matches with a sent "listsize" count; dataObj defaults to empty when omitted in Kotlin.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsProspectMatchResp(
        @SerializedName("listsize")
        val size: Int,
        @SerializedName("dataobj")
        val dataObj: Array<ProspectMatchRespData> = emptyArray()
)
