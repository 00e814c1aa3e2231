/*
 * Gson model of one match: the matched listing, its description and a Match_Seq number; absent
 * keys stay null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingsResp

data class CAMRData(

    @SerializedName("Match_Data")
    val matchData: ListingsResp? = null,

    @SerializedName("Match_Des")
    val matchDes: String? = null,

    @SerializedName("Match_Seq")
    val matchSeq: Double? = null
)
