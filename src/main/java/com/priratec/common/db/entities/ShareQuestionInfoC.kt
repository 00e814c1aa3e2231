/*
 * Gson-mapped pair of a question's text and type, both possibly null.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class ShareQuestionInfoC(
    @SerializedName("question")
    val question: String?,
    @SerializedName("type")
    val type: String?
)
