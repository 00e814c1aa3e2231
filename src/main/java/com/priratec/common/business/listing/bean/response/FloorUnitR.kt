package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 楼层、面积段
 */
data class FloorUnitR(
    /**
     * 币种
     */
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    /**
     * 	ID
     */
    @SerializedName("Id")
    val Id: String?,
    /**
     * 是否有组
     */
    @SerializedName("Is_Group__c")
    val Is_Group__c: Boolean?
) :Serializable
