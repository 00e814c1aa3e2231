/*
 * Describes a commercial tower record as Gson reads it. It holds the name, the currency and the
 * owner as an object and as an id. It also holds the attached files and the linked selected
 * property, both as an object and as its id string.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.Owner
import com.priratec.common.bean.SelectPropertyR

/**
 * Only the last two parameters lack defaults, so Kotlin callers must pass both, even as null.
 */
data class CommercialPropertyTowerRsp(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Owner")
    val owner: Owner? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Files__r")
    val filesR: List<CommercialFileBean>? = null,
    @SerializedName("Select_Property__r")
    val selectPropertyR: SelectPropertyR?,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String?
)
