package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系人详情 - 明细记录 - 类型相关信息
 */
data class CDARTypeR(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Value__c")
    val valueC: String? = null
)
