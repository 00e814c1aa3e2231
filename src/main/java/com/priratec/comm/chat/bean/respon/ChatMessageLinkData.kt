package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * Link message data with its template info
 */
data class ChatMessageLinkData(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("templateInfo")
    val templateInfo: ChatMessageTemplateInfoData? = null,
)
