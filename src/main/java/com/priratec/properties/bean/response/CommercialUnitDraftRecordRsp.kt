/*
 * Wraps the unit draft record that Gson reads from the myDraftRecord key.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class CommercialUnitDraftRecordRsp(
    @SerializedName("myDraftRecord")
    val myDraftRecord: CommercialUnitDraftRecord
)
