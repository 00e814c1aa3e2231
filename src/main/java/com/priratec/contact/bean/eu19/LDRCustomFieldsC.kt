/*
 * Holds one custom field entry from JSON, with its key, label, type and one property for each kind
 * of value.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and default to null; only the checkbox value is a Boolean, while
 * number and date values stay raw strings.
 */
data class LDRCustomFieldsC(
    @SerializedName("Field__c") var Field__c: String? = null,
    @SerializedName("Value_Text__c") var Value_Text__c: String? = null,
    @SerializedName("Label__c") var Label__c: String? = null,
    @SerializedName("Type__c") var Type__c: String? = null,
    @SerializedName("Value_Checkbox__c") var Value_Checkbox__c: Boolean? = null,
    @SerializedName("Value_TextArea__c") var Value_TextArea__c: String? = null,
    @SerializedName("Value_Number__c") var Value_Number__c: String? = null,
    @SerializedName("Value_Date__c") var Value_Date__c: String? = null,
    @SerializedName("Value_DateTime__c") var Value_DateTime__c: String? = null

)
