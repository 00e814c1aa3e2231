/*
 * Maps a file's id, name and desc from JSON via Gson; absent keys stay null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRFilesC(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("desc")
    val desc: String? = null
)
