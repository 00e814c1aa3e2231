/*
 * Mutable page number and size, serialized by Gson as PageNum and PageSize.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("PageNum") var pageNum: Int,
    @SerializedName("PageSize") var pageSize: Int
)
