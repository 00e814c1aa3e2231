/*
 * Holds one field-and-value string pair from JSON, and either may be null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRDistanceUnitsMappingC(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("value")
    val value: String? = null
)
