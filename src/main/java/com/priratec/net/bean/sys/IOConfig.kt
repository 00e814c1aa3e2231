/*
 * Maps two JSON keys naming a price field and a currency field, nested inside CPNConfig.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class IOConfig (

    @SerializedName("fieldPrice")
    val fieldPrice : String? = null,
    @SerializedName("fieldCurrency")
    val fieldCurrency : String? = null
)
