/*
 * Gson-mapped custom field record holding a UID, type, label, field name and one nullable slot per
 * value kind, where the date-time value is read as a Long while number and date stay strings.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

/**
 * The UID, type, label and field parameters have no defaults, so Kotlin generates no no-argument
 * constructor for Gson.
 */
data class CustomFieldsC(
    @SerializedName("UID__c")
    val uIDC: String?,
    @SerializedName("Type__c")
    val typeC: String?,
    @SerializedName("Label__c")
    val labelC: String?,
    @SerializedName("Value_Text__c")
    val valueTextC:String ?=null,
    @SerializedName("Value_TextArea__c")
    var ValueTextAreaC: String? = null,
    @SerializedName("Value_Checkbox__c")
    val ValueCheckboxC: Boolean?=null,
    @SerializedName("Value_Number__c")
    val ValueNumberC: String? = null,
    @SerializedName("Value_Date__c")
    val ValueDateC: String? = null,
    @SerializedName("Value_DateTime__c")
    val ValueDateTimeC: Long? = null,

    @SerializedName("Field__c")
    val fieldC: String?
)
