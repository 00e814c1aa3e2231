package com.priratec.common.business.todu.bean.response

import com.priratec.common.db.entities.Attribute

/**
 * Every field is nullable with a null default, so a response missing any key still builds; callers
 * must handle null for each value, including attributes.
 */
data class What(
    val CurrencyIsoCode: String? = null,
    val Estate_Type__c: String? = null,
    val Id: String? = null,
    val Name: String? = null,
    val Name__c: String? = null,
    val RecordTypeId: String? = null,
    val Type: String? = null,
    val WhatType__c: String? = null,
    val Fullname__c: String? = null,
    val Listing_Name__c: String? = null,
    val attributes: Attribute? = null
)
