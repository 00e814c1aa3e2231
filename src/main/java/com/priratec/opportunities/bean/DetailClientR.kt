/*
 * Has the same Id and Name as DetailAgentR, plus a Photo_URL__c string, and every field defaults
 * to null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class DetailClientR(

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("Photo_URL__c")
	val photoURLC: String? = null
)
