package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 楼层对应的单元数据
 */
data class FloorUnitsR(
    @SerializedName("Alias__c")
    var aliasC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Floor__c")
    val floorC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("No__c")
    val noC: Int? = null,
    var isCreateUnit: Boolean = false, //创建单元
    var isUnitCheck: Boolean = false, //单元是否选中
    var isenable: Boolean = true, //单元编辑，查看模式
    var isGroupCheck: Boolean = false, //楼座 check
) : Serializable
