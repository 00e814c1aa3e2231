/*
 * Request body that names the records to delete and says whether related records are deleted too.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class DeleteMemoReqData(
    @SerializedName("isDeleteRelatedRecords")
    val isDeleteRelatedRecords: Boolean? = null,
    @SerializedName("recordsId")
    val recordsId: String? = null
)
