package com.priratec.common.business.todu.bean.response

/**
 * All fields default to null, so an empty object still builds a RecordType.
 */
data class RecordType(
    val Id: String?=null,
    val Name: String?=null
)
