/*
 * Mutable history query: optional contactId and time, page size defaulting to 50.
 */
package com.priratec.comm.chat.bean.requst

data class ChatHistoryReq(var contactId: String? = null,
                          var pageSize: Int = 50,
                          var time: Long? = null)
