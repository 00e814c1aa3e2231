/*
 * Holds one stage field record that Gson fills from JSON keys, with a separate slot for each value
 * type. The text-area value arrives as a JSON array string, and getValueTextAreaC parses it into
 * ImageInfoResp items and caches them in newFileTextArea.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import java.math.BigDecimal

data class StageFieldsR(
    @SerializedName("Field__c")
    var fieldC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Label__c")
    val labelC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Opportunity__c")
    val opportunityC: String? = null,
    @SerializedName("Stage__c")
    val stageC: String? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("Value_Checkbox__c")
    var valueCheckboxC: Boolean? = null,
    @SerializedName("Value_Number__c")
    var valueNumberC: BigDecimal? = null,
    @SerializedName("Value_TextArea__c")
    var _valueTextAreaC: String? = null,
    @SerializedName("Value_Text__c")
    var valueTextC: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Value_Date__c")
    var valueDate: String? = null,
    @SerializedName("Value_DateTime__c")
    var valueDateTime: String? = null,
) {
    // Assigning appends the given items to the existing list instead of replacing it
    var newFileTextArea: MutableList<ImageInfoResp> = mutableListOf()
        set(value) {
            // Appending an empty list adds nothing, so assigning mutableListOf() keeps the items
            // already held.
            field.addAll(value)
        }

    fun getValueTextAreaC(): List<ImageInfoResp> {
        if (_valueTextAreaC == null) {
            // Because of the appending setter, this leaves any items already in the list in place.
            newFileTextArea = mutableListOf()
        } else if (newFileTextArea.isEmpty()) {
            // Parsing happens only while the cache is empty. A two-element array gives two items
            // on the first call, and later calls return them without parsing again.
            val data = Gson().fromJson(_valueTextAreaC, Array<ImageInfoResp>::class.java)
            // If parsing returns null, an empty list is appended.
            newFileTextArea = data?.toMutableList() ?: mutableListOf()
        }
        return newFileTextArea
    }
}
