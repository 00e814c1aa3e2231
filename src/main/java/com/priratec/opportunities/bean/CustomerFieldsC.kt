/*
 * Gson builds this read-only record from one JSON object.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Both value fields are typed Any?, so Gson picks String, Double, Boolean, list or map from the
 * JSON.
 */
data class CustomerFieldsC(

	@field:SerializedName("Field__c")
	val fieldC: String? = null,

	@field:SerializedName("Label__c")
	val labelC: String? = null,

	@field:SerializedName("Type__c")
	val typeC: String? = null,

	@field:SerializedName("UID__c")
	val uIDC: String? = null,

	@field:SerializedName("Value_TextArea__c")
	val valueTextAreaC: Any? = null,

	@field:SerializedName("Value_Text__c")
	val valueTextC: Any? = null
)
