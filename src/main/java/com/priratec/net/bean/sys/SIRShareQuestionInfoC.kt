/*
 * Gson-mapped question text and its type string, both null when the JSON omits them.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRShareQuestionInfoC(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("type")
    val type: String? = null
)
