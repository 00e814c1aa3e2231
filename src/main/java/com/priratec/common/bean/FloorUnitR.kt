/*
 * Immutable holder for CurrencyIsoCode, Id and a nullable Is_Group__c flag, all defaulting to
 * null.
 */
package com.priratec.common.bean

data class FloorUnitR(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Is_Group__c: Boolean? = null
)
