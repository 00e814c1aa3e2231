/*
 * Maps one JSON record to and from Kotlin through Gson. Each property is bound to its exact JSON
 * key by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null. All
 * four start and end times are kept as raw strings and never parsed here.
 */
data class ViewingItem(
    @SerializedName("ActivityType__c") var activityType__c: String? = null,
    @SerializedName("Subject") var subject: String? = null,
    @SerializedName("All_Day_Event__c") var all_Day_Event__c: Boolean? = null,
    @SerializedName("StartDateTime") var startDateTime: String? = null,
    @SerializedName("EndDateTime") var endDateTime: String? = null,
    @SerializedName("Start_DateTime__c") var start_DateTime__c: String? = null,
    @SerializedName("End_DateTime__c") var end_DateTime__c: String? = null,
    @SerializedName("Event_Priority__c") var event_Priority__c: String? = null,
    @SerializedName("Event_Status__c") var event_Status__c: String? = null,
    @SerializedName("OtherOwnerModify__c") var otherOwnerModify__c: Boolean? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("Sync_With_Third_Party__c") var sync_With_Third_Party__c: Boolean? = null,
    @SerializedName("WhoId") var whoId: String? = null,
    @SerializedName("Type__c") var type__c: String? = null,
    @SerializedName("WhatId") var whatId: String? = null
)
