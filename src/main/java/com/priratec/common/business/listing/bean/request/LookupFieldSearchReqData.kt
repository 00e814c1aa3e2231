/*
 * Gson request body for a lookup search; searchWord is sent under the JSON key searchWords, while
 * field and filter are optional.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class LookupFieldSearchReqData(
    @SerializedName("objectName")
    val objectName: String?,
    @SerializedName("searchWords")
    val searchWord: String?,
    @SerializedName("fieldName")
    val fieldName: String? = null,
    @SerializedName("filter")
    val filter: LookupFieldSearchFilterData? = null
)
