/*
 * Holds a file's id, name, description and caption from lowercase JSON keys; every field is
 * nullable and mutable.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class CommonFilesJson(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("caption")
    var caption: String? = null
)
