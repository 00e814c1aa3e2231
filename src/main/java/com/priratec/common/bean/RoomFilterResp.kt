/*
 * Describes one selectable filter option for Gson; isCheck is non-null and starts unchecked.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class RoomFilterResp (
        @SerializedName("title") var title: String? = null,
        @SerializedName("value") var value:String? =null,
        @SerializedName("isCheck") var isCheck:Boolean = false)
