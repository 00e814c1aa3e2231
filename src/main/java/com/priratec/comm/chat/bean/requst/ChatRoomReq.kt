package com.priratec.comm.chat.bean.requst

/**
 * Room listing query: agentId and contactId are optional, while pageNum and pageSize are required
 * vars that can be changed on the same instance.
 */
data class ChatRoomReq(val agentId: String? = null,
                       val contactId: String? = null,
                       var pageNum: Int,
                       var pageSize: Int,
                        )
