/*
 * Same paging fields and keys as ContactRelatedListReqData; all three are required and non-null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactRelatedRelationsReqData(
	@SerializedName("pageNum")
	var pageNum: Int,
	@SerializedName("pageSize")
	var pageSize: Int,
	@SerializedName("recordId")
	var recordId: String
)
