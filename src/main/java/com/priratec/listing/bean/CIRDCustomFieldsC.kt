/*
 * Describes one custom field by its field key, label and type, plus one nullable slot for each
 * value kind: text, text area, checkbox, number, date and date-time.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Number, date and date-time values are kept as raw Strings, so any parsing happens in the code
 * that reads them.
 */
data class CIRDCustomFieldsC(
    @SerializedName("Field__c")
    var field__c: String? = null,
    @SerializedName("Value_Text__c")
    var value_Text__c: String? = null,
    @SerializedName("Label__c")
    var Label__c: String? = null,
    @SerializedName("Type__c")
    var type__c: String? = null,
    @SerializedName("Value_Checkbox__c")
    var value_Checkbox__c: Boolean? = null,
    @SerializedName("Value_TextArea__c")
    var value_TextArea__c: String? = null,
    @SerializedName("Value_Number__c")
    var value_Number__c: String? = null,
    @SerializedName("Value_Date__c")
    var value_Date__c: String? = null,
    @SerializedName("Value_DateTime__c")
    var value_DateTime__c: String? = null
) : Serializable
