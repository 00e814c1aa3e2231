/*
 * Holds an opportunity record read from JSON through Gson, whose annotations map each capitalized
 * key to a Kotlin property.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property defaults to null, so keys missing from the JSON stay null.
 */
data class CloseOppResp(
    @SerializedName("Amount")
    val amount: BigDecimal? = null,

    @SerializedName("attributes")
    val attributes: Attributes? = null,

    @SerializedName("CloseDate")
    val closeDate: String? = null,

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("StageName")
    val stageName: String? = null
)
