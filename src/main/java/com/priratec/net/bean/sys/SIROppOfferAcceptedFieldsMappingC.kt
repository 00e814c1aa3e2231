package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 *报价到接受步骤的字段映射
 * */
data class SIROppOfferAcceptedFieldsMappingC(
    @SerializedName("steps")
    val steps: Array<SIRSteps> = arrayOf(),
    @SerializedName("fields")
    val fields: Array<SIRFields> = arrayOf()
)
