/*
 * Gson request body naming the records to delete and whether related records go with them.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class DeleteCommercialUnitGroupReq(
    @SerializedName("recordsId")
    val recordsId: String? = null,
    @SerializedName("isDeleteRelatedRecords")
    val isDeleteRelatedRecords: Boolean? = null
)
