package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系人详情 - 明细记录 - 拥有者
 */
data class CDAROwner(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null
)
