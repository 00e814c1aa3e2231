package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * fileSize arrives as a String, not a number; parse it before doing arithmetic.
 */
data class UploadFileRsp(
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("fileContentType")
    val fileContentType: String? = null,
    @SerializedName("fileSize")
    val fileSize: String? = null,
    @SerializedName("fileUrl")
    val fileUrl: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
) {
    /**
     * The address of the uploaded file, as the upload callbacks take it.
     */
    fun getUrls(): Array<String?> = arrayOf(fileUrl)
}
