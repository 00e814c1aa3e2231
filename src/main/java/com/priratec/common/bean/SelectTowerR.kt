/*
 * Describes one tower record alongside its property's id and full nested property.
 */
package com.priratec.common.bean

import java.io.Serializable

data class SelectTowerR(
    val CurrencyIsoCode : String ?= null,
    val Id : String ?= null,
    val Multilingual_Street__c : String ?= null,
    val Name : String ?= null,
    val Select_Property__c : String ?= null,
    val Select_Property__r : SelectPropertyR ?= null,
    val Street_Address__c : String ?= null
) : Serializable
