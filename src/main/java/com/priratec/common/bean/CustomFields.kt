/*
 * Maps one custom-field record from JSON through Gson, whose @SerializedName keys bind the
 * underscore-suffixed JSON names to camel-case properties; every property is nullable and defaults
 * to null, so keys absent from the JSON stay null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only uIDC is read-only; the date-time value is held as a BigDecimal, while the date is kept as
 * text.
 */
data class CustomFields(
    @SerializedName("Field__c")
    var fieldC: String? = null,
    @SerializedName("Value_Text__c")
    var valueTextC: String? = null,
    @SerializedName("Label__c")
    var labelC: String? = null,
    @SerializedName("Type__c")
    var typeC: String? = null,
    @SerializedName("tooltip")
    var tooltip: String? = null,
    @SerializedName("Value_Checkbox__c")
    var valueCheckBoxC: Boolean? = null,
    @SerializedName("Value_TextArea__c")
    var valueTextAreaC: String? = null,
    @SerializedName("Value_Number__c")
    var valueNumberC: BigDecimal? = null,
    @SerializedName("Value_Date__c")
    var valueDateC: String? = null,
    @SerializedName("Value_DateTime__c")
    var valueDateTimeC: BigDecimal? = null,
    @SerializedName("UID__c")
    val uIDC: String? = null
)
