package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * Message voice data
 */
data class ChatMessageAudioData(
    @SerializedName("filename")
    val fileName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mime_type")
    val mimeType: String? = null,
    @SerializedName("sha256")
    val sha256: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("time")
    val time: String? = null,
)
