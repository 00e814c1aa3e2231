/*
 * Request body naming the records to delete and whether related records are deleted too.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class DeleteContactRelatedReqData(
    @SerializedName("recordsId")
    val recordsId:String?=null,

    @SerializedName("isDeleteRelatedRecords")
    val isDeleteRelatedRecords:Boolean?=false,
)
