/*
 * Paged request for one record: pageNum and pageSize choose the page, and recordId chooses the
 * record.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactRelatedListReqData(
	@SerializedName("pageNum")
	var pageNum: Int,
	@SerializedName("pageSize")
	var pageSize: Int,
	@SerializedName("recordId")
	var recordId: String
)
