package com.priratec.comm.chat.bean.respon

/**
 * The contacts and the leads whose WhatsApp number matches the chat's number.
 */
data class ChatProfileDetailBean(
    val contact: List<ChatProfileDetailLeadBean>? = null,
    val lead: List<ChatProfileDetailLeadBean>? = null,
)
