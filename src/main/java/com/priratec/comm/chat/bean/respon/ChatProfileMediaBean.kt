/*
 * Pairs an optional title with an optional array of message records.
 */
package com.priratec.comm.chat.bean.respon

data class ChatProfileMediaBean(
    var title: String? = null,
    var messageList: Array<CharLatestMessageR>? = null
)
