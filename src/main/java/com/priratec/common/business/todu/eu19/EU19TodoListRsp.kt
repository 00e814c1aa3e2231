package com.priratec.common.business.todu.eu19

import com.priratec.common.business.todu.bean.response.AssignerR
import com.priratec.common.business.todu.bean.response.Owner
import com.priratec.common.business.todu.bean.response.RecordType
import com.priratec.common.business.todu.bean.response.ViewingItemR
import com.priratec.common.business.todu.bean.response.What
import com.priratec.common.business.todu.bean.response.Who

/**
 * Each property's name matches a response field key exactly, including its case and any "__c" or
 * "__r" suffix, so renaming one stops that field from being filled. Every property is nullable and
 * defaults to null, so a field absent from a response stays null. Data class equality compares
 * every property.
 */
data class EU19TodoListRsp(
    var Assigner__c: String? = null,
    var Assigner__r: AssignerR? = null,
    var CurrencyIsoCode: String? = null,
    var Description: String? = null,
    var End_DateTime__c: String? = null,
    var Event_Priority__c: String? = null,
    var Event_Status__c: String? = null,
    var Id: String? = null,
    var Is_Overdue__c: Boolean? = null,
    var Owner: Owner? = null,
    var OwnerId: String? = null,
    var Start_DateTime__c: String? = null,
    var Subject: String? = null,
    var What: What? = null,
    var WhatId: String? = null,
    var Who: Who? = null,
    var WhoId: String? = null,
    var ActivityType__c: String? = null,
    var singleDwellingId:String? =null,
    var StartDateTime:String? =null,
    var EndDateTime:String? =null,
    var All_Day_Event__c: Boolean? = null,
    var OtherOwnerModify__c: Boolean? = null,
    var Task_Name_Type__c: String? = null,
    var Event_Name_Type__c: String? = null,
    var Type__c: String? = null,
    var Type__r: AssignerR? = null,
    var Viewing_Items__r: ArrayList<ViewingItemR>? = null,
    var Sub_Type__c: String? = null,
    var Sub_Type__r: RecordType? = null,
    var Sync_With_Third_Party__c: Boolean? = null
)
