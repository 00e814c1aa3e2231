/*
 * Holds an approval status and Id, both defaulting to null when omitted.
 */
package com.priratec.listing.bean.response

data class PropertyData(
    val Approval_Status__c: String? = null,
    val Id: String? = null,
)
