/*
 * Describes one field shown for an opportunity stage, read from JSON by Gson; all properties are
 * nullable, and cpnConfig holds a nested SystemCpnConfig object.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class OppStageFieldsDetail(

    @SerializedName("label")
    val label: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("dbType")
    val dbType: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("cpnConfig")
    val cpnConfig: SystemCpnConfig? = null

)
