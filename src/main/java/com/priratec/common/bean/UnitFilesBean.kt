/*
 * Pairs a group_value with the ImageInfoResp files listed under it, using the Gson key names.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class UnitFilesBean(
    @SerializedName("group_value")
    val groupValue: String? = null,
    @SerializedName("files")
    val files: Array<ImageInfoResp>? = null,
)
