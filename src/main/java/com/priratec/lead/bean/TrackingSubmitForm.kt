/*
 * One submitted form entry, a label and value pair with a nullable isArray flag.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class TrackingSubmitForm(
    @SerializedName("label") val label:String?,
    @SerializedName("value") val value:String?,
    @SerializedName("isArray") val isArray:Boolean?,
)
