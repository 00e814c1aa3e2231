/*
 * Lead reference parsed by Gson: a nested attributes object plus Id and Name, all nullable and
 * defaulting to null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class OriginalLeadR(
    @SerializedName("attributes")
    val attributes: CDRAttribute? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
