package com.priratec.common.business.todu.bean.response

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field left unset stays null. Property names keep their exact casing and suffixes, so
 * renaming one changes the key it maps to.
 */
data class ViewingItem(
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
    var WhoId: String? = null,
    var Type__c: String? = null,
    var WhatId: String? = null
)
