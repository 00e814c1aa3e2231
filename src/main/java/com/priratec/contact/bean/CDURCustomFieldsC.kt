/*
 * Maps one custom field JSON entry with __c suffixed keys, and all five values are nullable
 * strings that stay null when their key is missing.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDURCustomFieldsC(

		@field:SerializedName("Type__c")
	val typeC: String? = null,

		@field:SerializedName("Label__c")
	val labelC: String? = null,

		@field:SerializedName("UID__c")
	val uIDC: String? = null,

		@field:SerializedName("Value_Text__c")
	val valueTextC: String? = null,

		@field:SerializedName("Field__c")
	val fieldC: String? = null
)
