/*
 * Pairs a non-null array of message ids with a non-null companyId.
 */
package com.priratec.common.bean

data class ReadMessageReq(
    val messageIds: Array<String>,
    val companyId: String
)
