/*
 * Bundles Custom, Pagination and PropertyC parts; each one defaults to null.
 */
package com.priratec.listing.bean.request

data class PropertyRequest(
    val Custom: Custom? = null,
    val Pagination: Pagination? = null,
    val Property__c: PropertyC? = null
)
