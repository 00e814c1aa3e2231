package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * 楼盘树列表 得出的数据结构
 * */
data class SelectTowerR(
    @SerializedName("CurrencyIsoCode") val CurrencyIsoCode:String?,
    @SerializedName("Id") val Id:String?,
    @SerializedName("Local_Name__c") val Local_Name__c:String?,
    @SerializedName("Name") val Name:String?,
    @SerializedName("Street_Address__c") val Street_Address__c:String?,
    @SerializedName("Tower_Type__c") val Tower_Type__c:String?
)
