/*
 * Describes one configurable field read from JSON by Gson: its label and tooltip, name, field and
 * types, enable flags, and an optional CPNConfig.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * All three enabled flags are nullable Booleans, so null marks an absent key and stays distinct
 * from false.
 */
data class CustomLabel (
    @SerializedName("label")
    val label : String? = null,
    @SerializedName("name")
    val name : String? = null,
    @SerializedName("field")
    val field : String? = null,
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("tooltip")
    val tooltip : String? = null,
    @SerializedName("dbType")
    val dbType : String? = null,
    @SerializedName("enabled")
    val enabled : Boolean? = null,
    @SerializedName("enabledIndividual")
    val enabledIndividual : Boolean? = null,
    @SerializedName("enabledCorporate")
    val enabledCorporate : Boolean? = null,
    @SerializedName("cpnConfig")
    val cpnConfig : CPNConfig? = null
)
