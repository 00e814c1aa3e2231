package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * One value of a pick list setting and the label the company shows for it.
 */
data class SIRValue(
    @field:SerializedName("value")
    val value: String? = null,
    @field:SerializedName("customLabel")
    val customLabel: String? = null
)
