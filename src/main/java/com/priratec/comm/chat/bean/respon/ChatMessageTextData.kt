/*
 * Wraps a text message's body, mapped from the JSON key body.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

data class ChatMessageTextData(
    @SerializedName("body")
    val body: String? = null,
)
