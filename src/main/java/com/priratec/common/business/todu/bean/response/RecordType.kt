/*
 * Read-only record type with Id and Name keys, null when absent.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

data class RecordType(
    @SerializedName("Id") val id: String?=null,
    @SerializedName("Name") val name: String?=null
)
