/*
 * Carries a page number, page size and opportunity id, all nullable, under matching Gson keys.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OppoReqByIDReqData(
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("oppId")
    var oppId: String? = null
)
