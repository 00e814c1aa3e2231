/*
 * Gson model of a viewing reply. Each JSON key maps to a nullable field that stays null when the
 * key is absent, so callers must null-check every value.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class ViewingResp(
    @SerializedName("ActivityDate")
    val activityDate: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Start_Datetime__c")
    val startDatetimeC: String? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("WhatId")
    val whatId: String? = null,
    @SerializedName("WhoId")
    val whoId: String? = null
)
