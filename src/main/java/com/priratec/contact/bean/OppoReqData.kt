/*
 * Paging request body sent through Gson, carrying a client id and an optional property-type
 * filter.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Here the client key is the lowercase clientId, and propertyTypeC defaults to null.
 */
data class OppoReqData(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("clientId")
    var clientId: String,

    @SerializedName("Property_Type__c")
    var propertyTypeC: String? = null,
)
