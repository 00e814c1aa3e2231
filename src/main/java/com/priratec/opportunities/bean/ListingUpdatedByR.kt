/*
 * Gson-mapped holder for an Id, a Name and a nested attributes object; each field may be null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class ListingUpdatedByR(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
