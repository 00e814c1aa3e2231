/*
 * Gson request body whose Kotlin property obj is serialized under the JSON key "object".
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class OppoRegisterOfferReq(
    @SerializedName("id") var  id: String? = null,
    @SerializedName("offerState") var offerState : String? = null,
    @SerializedName("object") var obj : String? = null
)
