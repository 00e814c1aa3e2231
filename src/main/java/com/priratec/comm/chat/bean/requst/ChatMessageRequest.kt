/*
 * Request holding one optional caption, which is null when not given.
 */
package com.priratec.comm.chat.bean.requst

data class ChatMessageRequest(val caption: String? = null)
