/*
 * Gson maps a response's records array and editAccess flag here; absent keys keep defaults.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactActivitiesResp (
    @SerializedName("records")
    val records: Array<CDARRecords> = arrayOf(),

    @SerializedName("editAccess")
    val editAccess: Boolean? = null
)
