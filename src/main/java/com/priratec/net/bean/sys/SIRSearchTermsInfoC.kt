/*
 * Gson-mapped label paired with an array of SIRValue entries.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * A missing "value" key keeps the empty array; data-class equality compares that array by
 * reference.
 */
data class SIRSearchTermsInfoC(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: Array<SIRValue> = arrayOf()
)
