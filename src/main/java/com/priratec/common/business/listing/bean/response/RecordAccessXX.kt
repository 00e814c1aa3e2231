/*
 * Has the same access-flag shape as RecordAccessX, with Gson filling each nullable field from its
 * annotated key.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization, which RecordAccessX
 * does not declare.
 */
data class RecordAccessXX(

    @SerializedName("HasAllAccess")
    val HasAllAccess: Boolean?,
    @SerializedName("HasDeleteAccess")
    val HasDeleteAccess: Boolean?,
    @SerializedName("HasEditAccess")
    val HasEditAccess: Boolean?,
    @SerializedName("HasReadAccess")
    val HasReadAccess: Boolean?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("RecordId")
    val RecordId: String?
) : Serializable
