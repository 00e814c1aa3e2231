/*
 * Gson response wrapper that pairs a list size with an array of match entries.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * listSize is nullable and is read separately from the array.
 */
data class ProspectMatchResp(
        @SerializedName("listsize")
        val listSize:Int?,
        @SerializedName("dataobj")
        val dataobj: Array<CDProspectMatchRespData> = arrayOf()
)
