/*
 * Holds one custom field object that Gson maps from JSON. Each property name matches its JSON key
 * exactly.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Value_Checkbox__c is a Boolean, but number, date and date-time values are kept as strings and
 * are not parsed here.
 */
data class CIRDCustomFieldsC(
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
    var Value_DateTime__c: String? = null
)
