/*
 * Holds one custom field as Gson maps it from JSON: its field name, label and type, plus a
 * separate nullable slot for each kind of value.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Number, date and date-time values stay as raw strings, so callers must parse them. Every
 * property defaults to null, so a missing JSON key leaves it null.
 */
data class CustomerFieldsC(
    @SerializedName("Field__c")
    var Field__c: String? = null,

    @SerializedName("Value_Text__c")
    var Value_Text__c: String? = null,

    @SerializedName("Label__c")
    var Label__c: String? = null,

    @SerializedName("Type__c")
    var Type__c: String? = null,

    @SerializedName("Value_Checkbox__c")
    var Value_Checkbox__c: Boolean? = null,

    @SerializedName("Value_TextArea__c")
    var Value_TextArea__c: String? = null,

    @SerializedName("Value_Number__c")
    var Value_Number__c: String? = null,

    @SerializedName("Value_Date__c")
    var Value_Date__c: String? = null,

    @SerializedName("Value_DateTime__c")
    var Value_DateTime__c: String? = null,


    ) : Serializable {


}
