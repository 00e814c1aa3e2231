/*
 * Gson maps the JSON keys "type" and "url" onto two nullable strings, which default to null when
 * absent.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CDRAttribute(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null
)
