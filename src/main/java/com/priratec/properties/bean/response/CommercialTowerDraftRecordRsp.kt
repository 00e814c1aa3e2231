/*
 * Wraps the tower draft record that Gson reads from the myDraftRecord key.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class CommercialTowerDraftRecordRsp(
    @SerializedName("myDraftRecord")
    val myDraftRecord: CommercialTowerDraftRecord
)
