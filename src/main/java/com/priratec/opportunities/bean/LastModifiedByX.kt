/*
 * Gson-mapped record of an Id, a Name and nested attributes, each defaulting to null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class LastModifiedByX(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
