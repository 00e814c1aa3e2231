/*
 * Holds one file entry read by Gson from lowercase JSON keys, each nullable and null when absent.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class FileC(
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
