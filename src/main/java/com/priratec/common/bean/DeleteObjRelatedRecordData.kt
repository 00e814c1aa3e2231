/*
 * Names the records to delete and whether their related records are deleted too; that flag
 * defaults to false.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class DeleteObjRelatedRecordData(
    @SerializedName("recordsId")
    val recordsId: String? = null,

    @SerializedName("isDeleteRelatedRecords")
    val isDeleteRelatedRecords: Boolean? = false,
)
