/*
 * Has the same field-descriptor shape as SIRCFContact but no cpnConfig; Gson maps each JSON key to
 * the matching nullable property and leaves absent keys null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRCommunity(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("dbType")
    val dbType: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
)
