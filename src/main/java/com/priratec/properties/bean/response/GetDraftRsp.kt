/*
 * Gson maps a response's objectName and recordId here; absent keys leave them null.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class GetDraftRsp(
        @SerializedName("objectName")
        val objectName: String? = null,
        @SerializedName("recordId")
        val recordId: String? = null
)
