package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * Message media data of a video, image, file or voice message: caption, file name, cover image,
 * size in bytes and length in seconds.
 */
data class ChatMessageVideoData(
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("filename")
    val fileName: String? = null,
    @SerializedName("cover")
    val cover: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("time")
    val time: Long = 0,
)
