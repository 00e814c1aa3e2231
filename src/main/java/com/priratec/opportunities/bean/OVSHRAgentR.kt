/*
 * Minimal Gson-mapped agent reference holding only a nullable id and name.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OVSHRAgentR(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null
)
