/*
 * Holds the header of a message template as read from JSON by Gson, such as a file's name, format,
 * size and url or plain text.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

data class TemplateHeaderData(
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("text")
    val text: String? = null
)
