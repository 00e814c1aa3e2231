/*
 * Describes one field entry parsed by Gson; every property is nullable and is null when its key is
 * absent.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Uses the same keys as SIRListing, without cpnConfig.
 */
data class SIRMultiUnit(
    @SerializedName("label")
    val label: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("field")
    val field: String?=null,
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("dbType")
    val dbType: String?=null,
    @SerializedName("enabled")
    val enabled: Boolean?=null
)
