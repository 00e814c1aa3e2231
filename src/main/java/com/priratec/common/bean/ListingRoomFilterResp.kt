/*
 * Gson-mapped room filter group: an optional title over an array of RoomFilterResp entries.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ListingRoomFilterResp(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("listRoom")
    var listRoom: Array<RoomFilterResp>  = emptyArray(),

)
