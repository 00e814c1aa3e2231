/*
 * Gson maps the response's Data array here; an absent key leaves it empty.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactAdvancedMatchResp (
    @SerializedName("Data")
    val data: Array<CAMRData> = arrayOf()
)
