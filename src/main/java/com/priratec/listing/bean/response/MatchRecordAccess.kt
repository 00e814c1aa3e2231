/*
 * Access flags for one record, mapped by Gson from capitalized JSON keys; an absent key leaves its
 * property null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class MatchRecordAccess(
    @SerializedName("RecordId")
    val recordId : String?,

    @SerializedName("HasEditAccess")
    val hasEditAccess : Boolean?,

    @SerializedName("HasReadAccess")
    val hasReadAccess : Boolean?,

    @SerializedName("HasDeleteAccess")
    val hasDeleteAccess : Boolean?,

    @SerializedName("HasAllAccess")
    val hasAllAccess : Boolean?,

    @SerializedName("Id")
    val id : String?
)
