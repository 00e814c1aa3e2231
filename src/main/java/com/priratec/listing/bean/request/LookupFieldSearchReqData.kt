package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * LookUp field search request data
 * @property objectName String?
 * @property searchWord String?
 * @property fieldName String?
 * @property filter LookupFieldSearchFilterData?
 */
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
