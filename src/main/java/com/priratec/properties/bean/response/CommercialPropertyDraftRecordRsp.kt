/*
 * Wraps the draft office save request that Gson reads from the myDraftRecord key.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.SaveCommercialOfficeReq

data class CommercialPropertyDraftRecordRsp(
    @SerializedName("myDraftRecord")
    val myDraftRecord: SaveCommercialOfficeReq
)
