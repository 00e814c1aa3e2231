/*
 * Pairs an object name with a record id to identify a draft record.
 */
package com.priratec.listing.bean.response

data class DraftRecordRequest(

    val objectName: String? = null,
    val recordId: String? = null
)
