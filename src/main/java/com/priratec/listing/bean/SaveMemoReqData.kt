/*
 * Gson request body for a memo: a record ID, the memo's own ID sent as "Id", a title and a body,
 * all nullable.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName

data class SaveMemoReqData(
    @SerializedName("recordId")
    val recordId: String? = null,
    @SerializedName("Id")
    val detailId: String? = null,

    @SerializedName("Title__c")
    val titleC: String? = null,
    @SerializedName("Body__c")
    val bodyC: String? = null

)
