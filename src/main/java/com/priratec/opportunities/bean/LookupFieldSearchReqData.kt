/*
 * Request body for a lookup-field search by object name, search words and an optional field.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * The searchWord property is written under the plural key searchWords, and only fieldName may be
 * left out.
 */
data class LookupFieldSearchReqData(
    @SerializedName("objectName")
    val objectName: String?,
    @SerializedName("searchWords")
    val searchWord: String?,
    @SerializedName("fieldName")
    val fieldName: String? = null,
)
