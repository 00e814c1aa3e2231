/*
 * Holds the template details nested under a link message's templateInfo key, mapped from JSON by
 * Gson.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null.
 */
data class ChatMessageTemplateInfoData(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("agent")
    val agent: String? = null,
    @SerializedName("agentSFID")
    val agentSFID: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("listingSFID")
    val listingSFID: String? = null,
    @SerializedName("raw")
    val raw: String? = null,
    @SerializedName("source")
    val source: String? = null,
)
