/*
 * Holds a record's type and url, both nullable.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class RCRAttribute(
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
)
