/*
 * Gson request body for files: methodName goes out under the key "WhatId__c", and paging defaults
 * to page 1 with size 10.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingFileReq(
    @SerializedName("WhatId__c")
    val methodName: String? = null,
    @SerializedName("pageNum")
    val pageNum: Int? = 1,
    @SerializedName("pageSize")

    val pageSize: Int = 10
)
