/*
 * Describes one field entry parsed by Gson: label, name, field, type and dbType strings, an
 * enabled flag, and a nested cpnConfig object that Gson deserializes as CPNConfig.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRCFContact(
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
    @SerializedName("cpnConfig")
    val cpnConfig: CPNConfig? = null,
)
