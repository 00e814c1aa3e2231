/*
 * Holds a template's body, header and footer as read from JSON by Gson. Every part may be null.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

data class TemplateOutputData(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: TemplateHeaderData? = null,
    @SerializedName("footer")
    val footer: String? = null
)
