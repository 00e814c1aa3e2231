/*
 * Request body for a lookup field search: the object and field to search, the search words and an
 * optional filter.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class LookupFieldSearchReq(
    @SerializedName("objectName") val objectName: String? = null,
    @SerializedName("searchWords") val searchWords: String? = null,
    @SerializedName("fieldName") val fieldName: String? = null,
    @SerializedName("filter") val filter: LookupFieldSearchFilter? = null,
)
