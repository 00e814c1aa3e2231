/*
 * Immutable holder for CurrencyIsoCode, Id and Value__c, all nullable strings defaulting to null.
 */
package com.priratec.common.bean

data class FacingR(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Value__c: String? = null
)
