package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系人详情 - 明细记录 - 联系人相关
 */
data class CDARWho(
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null
)
