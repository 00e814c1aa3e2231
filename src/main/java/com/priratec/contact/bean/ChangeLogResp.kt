/*
 * Carries one change-log entry from JSON: the action, the user, and the modified time, both raw
 * and formatted, all as strings.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ChangeLogResp(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("formattedModifiedTime")
    val formattedModifiedTime: String? = null,
    @SerializedName("modifiedTime")
    val modifiedTime: String? = null,
    @SerializedName("user")
    val user: String? = null
)
