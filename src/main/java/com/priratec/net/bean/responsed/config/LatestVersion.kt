/*
 * Gson response model that maps suffixed JSON keys onto camel-case Kotlin properties.
 */
package com.priratec.net.bean.responsed.config

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null; only themeVersionC can be reassigned
 * after parsing.
 */
data class LatestVersion(
    @SerializedName("Publish_Date__c") val publishDateC: String? = null,
    @SerializedName("Update_URL__c") val updateURLC: String? = null,
    @SerializedName("Version_No__c") val versionNoC: String? = null,
    @SerializedName("Description__c") val descriptionC: String? = null,
    @SerializedName("Force_Update__c") val forceUpdateC: Boolean? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Theme_Version__c") var themeVersionC: String? = null
)
