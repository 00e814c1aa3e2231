/*
 * Holds Gson-mapped settings for a value: the source of its allowed values, its bounds and
 * precision, and a nested IOConfig.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Bounds and precision stay strings here, and nothing in this class parses them.
 */
data class CPNConfig (

    @SerializedName("valuesDataSource")
    val valuesDataSource : String? = null,
    @SerializedName("valuesObject")
    val valuesObject : String? = null,
    @SerializedName("valuesField")
    val valuesField : String? = null,
    @SerializedName("min")
    val min : String? = null,
    @SerializedName("max")
    val max : String? = null,
    @SerializedName("precision")
    val precision : String? = null,
    @SerializedName("ioConfig")
    val ioConfig : IOConfig? = null
)
