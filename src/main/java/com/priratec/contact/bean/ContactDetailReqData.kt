package com.priratec.contact.bean

/**
 * 查看人员详情的请求参数
 */

data class ContactDetailReqData(
	val recordId: String,
)
