/*
 * Holds one to-do record that Gson builds from JSON, with each property bound to a JSON key
 * through @SerializedName. Nested objects map to the imported response bean types, and
 * Viewing_Items__r fills a list of ViewingItemR. Nothing here parses or checks values, so times
 * stay as the raw strings the JSON carries.
 */
package com.priratec.common.business.todu.eu19

import com.google.gson.annotations.SerializedName

import com.priratec.common.business.todu.bean.response.AssignerR
import com.priratec.common.business.todu.bean.response.Owner
import com.priratec.common.business.todu.bean.response.RecordType
import com.priratec.common.business.todu.bean.response.ViewingItemR
import com.priratec.common.business.todu.bean.response.What
import com.priratec.common.business.todu.bean.response.Who

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use, and any key missing from the JSON leaves its property null. singleDwellingId has no
 * annotation, so Gson reads and writes it under its own property name. Start and end times come
 * under two pairs of keys, Start_DateTime__c with End_DateTime__c and StartDateTime with
 * EndDateTime, and each property is filled on its own. Type__r reuses the AssignerR type.
 */
data class EU19TodoListRsp(
    @SerializedName("Assigner__c") var assigner__c: String? = null,
    @SerializedName("Assigner__r") var assigner__r: AssignerR? = null,
    @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("End_DateTime__c") var end_DateTime__c: String? = null,
    @SerializedName("Event_Priority__c") var event_Priority__c: String? = null,
    @SerializedName("Event_Status__c") var event_Status__c: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Is_Overdue__c") var is_Overdue__c: Boolean? = null,
    @SerializedName("Owner") var owner: Owner? = null,
    @SerializedName("OwnerId") var ownerId: String? = null,
    @SerializedName("Start_DateTime__c") var start_DateTime__c: String? = null,
    @SerializedName("Subject") var subject: String? = null,
    @SerializedName("What") var what: What? = null,
    @SerializedName("WhatId") var whatId: String? = null,
    @SerializedName("Who") var who: Who? = null,
    @SerializedName("WhoId") var whoId: String? = null,
    @SerializedName("ActivityType__c") var activityType__c: String? = null,
    var singleDwellingId:String? =null,
    @SerializedName("StartDateTime") var startDateTime:String? =null,
    @SerializedName("EndDateTime") var endDateTime:String? =null,
    @SerializedName("All_Day_Event__c") var all_Day_Event__c: Boolean? = null,
    @SerializedName("OtherOwnerModify__c") var otherOwnerModify__c: Boolean? = null,
    @SerializedName("Task_Name_Type__c") var task_Name_Type__c: String? = null,
    @SerializedName("Event_Name_Type__c") var event_Name_Type__c: String? = null,
    @SerializedName("Type__c") var type__c: String? = null,
    @SerializedName("Type__r") var type__r: AssignerR? = null,
    @SerializedName("Viewing_Items__r") var viewing_Items__r: ArrayList<ViewingItemR>? = null,
    @SerializedName("Sub_Type__c") var sub_Type__c: String? = null,
    @SerializedName("Sub_Type__r") var sub_Type__r: RecordType? = null,
    @SerializedName("Sync_With_Third_Party__c") var sync_With_Third_Party__c: Boolean? = null
)
