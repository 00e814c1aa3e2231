/*
 * Paged request like ContactRelatedListReqData, plus an optional isListing flag that stays null
 * unless the caller sets it.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactRelatedReqData(
	@SerializedName("pageNum")
	var pageNum: Int,
	@SerializedName("pageSize")
	var pageSize: Int,
	@SerializedName("recordId")
	var recordId: String,
	@SerializedName("isListing")
	var isListing: Boolean? = null
)
