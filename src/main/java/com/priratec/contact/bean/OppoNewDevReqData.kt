/*
 * Paging request body whose Gson annotations set the JSON keys pageNum, pageSize and ClientId.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class OppoNewDevReqData(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("ClientId")
    var clientId: String,
)
