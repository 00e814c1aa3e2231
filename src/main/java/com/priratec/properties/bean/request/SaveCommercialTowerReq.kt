/*
 * Gson request body that sends a commercial tower together with its attached files.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean

/**
 * Both fields are optional, and towerFile starts as an empty mutable list.
 */
data class SaveCommercialTowerReq (
    @SerializedName("commercialTower")
    var commercialTower: CreateCommercialTowerReqBean? = null,
    @SerializedName("towerFile")
    var towerFile: MutableList<CommercialFileBean>? = mutableListOf(),
)
