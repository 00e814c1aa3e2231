/*
 * Holds one field's display settings as Gson reads them from JSON; every property is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class OFSSettingC(

    @SerializedName("label")
    val label: String? = null,
    @SerializedName("customLabel")
    val customLabel: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("tooltip")
    val tooltip: String? = null,
    @SerializedName("enabledIndividual")
    val enabledIndividual: Boolean? = null,
    @SerializedName("enabledCorporate")
    val enabledCorporate: Boolean? = null,
)
