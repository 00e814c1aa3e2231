/*
 * Single optional estate type value, nested as Property__c inside PropertyRequest.
 */
package com.priratec.listing.bean.request

data class PropertyC(
    val Estate_Type__c: String? = null
)
