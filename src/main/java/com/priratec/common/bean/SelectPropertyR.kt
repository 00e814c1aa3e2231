/*
 * Describes one property record; every field is nullable and defaults to null, so any partial
 * record can be built.
 */
package com.priratec.common.bean

import java.io.Serializable

/**
 * Serializable so it can be written out whole, including when nested inside SelectTowerR.
 */
data class SelectPropertyR(
    val CurrencyIsoCode : String ?= null,
    val Estate_Type__c : String ?= null,
    val Phase__c : String ?= null,
    val Id : String ?= null,
    val Is_New_Launch__c : Boolean ?= null,
    val Location__c : String ?= null,
    val Name : String ?= null,
    val New_Development__c : Boolean ?= null,
    val RecordTypeId : String ?= null,
    val Parent_Property__c : String ?= null
) : Serializable
