/*
 * Describes one custom field by its type, label, UID, text value and field name, each taken by
 * Gson from the matching suffixed JSON key.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRLRCustomFieldsC(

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
