package com.priratec.common.business.todu.bean.response

/**
 * Property names keep the exact casing and "__c" suffixes of the payload keys, since they are
 * matched by name. Every field is nullable with a null default, so an absent key leaves it null
 * rather than failing.
 */
data class EU19ViewingItem(
    var ActivityType__c: String? = null,
    var Subject: String? = null,
    var All_Day_Event__c: Boolean? = null,
    var StartDateTime: String? = null,
    var EndDateTime: String? = null,
    var Start_DateTime__c: String? = null,
    var End_DateTime__c: String? = null,
    var Event_Priority__c: String? = null,
    var Event_Status__c: String? = null,
    var OtherOwnerModify__c: Boolean? = null,
    var Description: String? = null,
    var Sync_With_Third_Party__c: Boolean? = null,
    var Sub_Type__c: String? = null,
    var WhoId: String? = null,
    var Type__c: String? = null,
    var WhatId: String? = null
)
