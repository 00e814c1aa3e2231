package com.priratec.common.business.todu.bean.response

/**
 * Fields are read-only vals defaulting to null; a record lacking any of them still constructs, so
 * callers must null-check each.
 */
data class ViewingItemR(
    val Id: String? = null,
    val WhatId: String? = null,
    val Parent__c: String? = null,
    val What: What? = null
)
