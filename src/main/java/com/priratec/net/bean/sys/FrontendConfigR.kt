package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * 描述：Sys Frontend config
 */
data class FrontendConfigR (
    @SerializedName("inquiryEnabled")
    val inquiryEnabled : Boolean? = null,
    @SerializedName("mobileQRCodeEnabled")
    val mobileQRCodeEnabled : Boolean? = null
)
