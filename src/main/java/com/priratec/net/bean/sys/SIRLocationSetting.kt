/*
 * Holds location-level settings parsed by Gson, mapping JSON keys ending in __c onto camel-case
 * properties.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRLocationSetting(
    @SerializedName("Location_Level__c")
    val locationLevelC: Int?=null,
    @SerializedName("Select_Any_Level__c")
    val selectAnyLevelC: Boolean?=null,
    @SerializedName("Starting_Position__c")
    val startingPositionC: Int?=null
)
