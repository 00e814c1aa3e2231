/*
 * Groups field details by opportunity stage, read by Gson from the Reserved, Sale and Exchanged
 * keys.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares these arrays by reference.
 */
data class SIROppStageFieldsMappingC(
    @SerializedName("Reserved")
    val reserved: Array<OppStageFieldsDetail> = arrayOf(),
    @SerializedName("Sale")
    val sale: Array<OppStageFieldsDetail> = arrayOf(),
    @SerializedName("Exchanged")
    val exchanged: Array<OppStageFieldsDetail> = arrayOf()
)
