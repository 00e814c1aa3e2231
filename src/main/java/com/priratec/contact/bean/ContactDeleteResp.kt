/*
 * Gson maps a delete response whose fields stay null when their JSON keys are absent; error nests
 * the names detail.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactDeleteResp(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("error")
    val error: ContactDeleteErrorResp? = null
)
