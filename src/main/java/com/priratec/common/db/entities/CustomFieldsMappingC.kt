/*
 * Holds a Gson-read JSON object whose keys MultiUnit, Community, SingleDwelling, Tower, House,
 * Unit, Listing, Contact and Lead each map to an array of CommonDataType.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null; the empty
 * alternate lists mean only the exact key name is matched.
 */
data class CustomFieldsMappingC(
    @SerializedName("MultiUnit", alternate = [])
    val multiUnit: Array<CommonDataType>?,

    @SerializedName("Community", alternate = [])
    val community: Array<CommonDataType>?,

    @SerializedName("SingleDwelling", alternate = [])
    val singleDwelling: Array<CommonDataType>?,

    @SerializedName("Tower", alternate = [])
    val tower: Array<CommonDataType>?,

    @SerializedName("House", alternate = [])
    val house: Array<CommonDataType>?,

    @SerializedName("Unit", alternate = [])
    val unit: Array<CommonDataType>?,

    @SerializedName("Listing", alternate = [])
    val listing: Array<CommonDataType>?,

    @SerializedName("Contact", alternate = [])
    val contact: Array<CommonDataType>?,

    @SerializedName("Lead", alternate = [])
    val lead: Array<CommonDataType>?
)
