package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * 描述：CustomerCpnFig
 */
data class CustomerCpnFigR (
    @SerializedName("placeholder")
    val placeholder : String? = null
)
