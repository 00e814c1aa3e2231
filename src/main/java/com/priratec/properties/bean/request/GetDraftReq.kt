/*
 * Gson request naming an object and a record id, both nullable, for fetching a draft.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class GetDraftReq(
    @SerializedName("objectName")
    val objectName: String? = null,

    @SerializedName("recordId")
    val recordId: String? = null
)
