/*
 * Gson request body carrying one optional identifier under the key Id.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class SaveTowerReson (
    @SerializedName("Id")
    var id: String?=null
)
