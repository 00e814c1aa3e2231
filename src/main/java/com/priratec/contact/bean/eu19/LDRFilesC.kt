/*
 * Holds a file entry's id, name and description as read from JSON.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

data class LDRFilesC(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null
)
