/*
 * Pairs an Id with a Name for Gson, each nullable.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class EstateManagementR(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
)
