/*
 * Models one stage field record read from JSON through Gson, with a value slot for each field type
 * plus currency data. The text area value is itself JSON: it is decoded on demand into a list of
 * ImageInfoResp, kept in a private list that only grows through the newFileTextArea setter.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import java.math.BigDecimal

data class StageFieldsRLong(
    @SerializedName("Field__c") var fieldC: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Label__c") var labelC: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Opportunity__c") var opportunityC: String? = null,
    @SerializedName("Stage__c") var stageC: String? = null,
    @SerializedName("Type__c") var typeC: String? = null,
    @SerializedName("Value_Checkbox__c") var valueCheckboxC: Boolean? = null,
    @SerializedName("Value_Number__c") var valueNumberC: BigDecimal? = null,
    @SerializedName("Value_TextArea__c") var _valueTextAreaC: String? = null,
    @SerializedName("Value_Text__c") var valueTextC: String? = null,
    @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,
    @SerializedName("Value_Date__c") var valueDate: String? = null,
    @SerializedName("Value_DateTime__c") var valueDateTime: Long? = null,
    var idCurrency: String? = null,
    var stageCurrency: String? = null,
) {
   /**
    * This is declared in the class body, so equals, hashCode and copy ignore it, and a copy starts
    * with an empty cache.
    */
   private val newFileTextAreaList = ArrayList<ImageInfoResp>()

    // Assigning appends to the cached list instead of replacing it
    var newFileTextArea: List<ImageInfoResp>
        get() = newFileTextAreaList
        set(value) {
            newFileTextAreaList.addAll(value)
        }

    // Parses the JSON text area value once and caches the result
    val valueTextAreaC
        get() = when {
            _valueTextAreaC == null -> {
                newFileTextArea = arrayListOf()
                newFileTextArea
            }
            // An empty list triggers parsing, so text holding an empty JSON array is parsed again
            // on every read.
            newFileTextArea.isEmpty() -> {
                val files =
                    Gson().fromJson(_valueTextAreaC, Array<ImageInfoResp>::class.java)?.toList() ?: listOf()
                newFileTextArea = files

                newFileTextArea
            }
            else -> newFileTextArea
        }
}
