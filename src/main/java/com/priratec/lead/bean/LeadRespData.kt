/*
 * Gson maps listsize to size and dataobj to an array of LeadResp items.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class LeadRespData (
    @SerializedName("listsize")
    val size: Int,

    @SerializedName("dataobj")
    val dataObj: Array<LeadResp> = arrayOf()
)
