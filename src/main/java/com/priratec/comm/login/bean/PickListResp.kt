package com.priratec.comm.login.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.PLRAttribute

/**
 * <pre>
 * desc   : 获取pickList
 * </pre>
 */
data class PickListResp(
    @SerializedName("attributes")
    val attributes: PLRAttribute? =null,
    @SerializedName("Id")
    val id: String? =null,
    @SerializedName("Object_Name__c")
    val objectNameC: String? =null,
    @SerializedName("Field_Name__c")
    val fieldNameC: String? =null,
    @SerializedName("Filter_Field_as__c")
    val filterFieldasC: String? =null,
    @SerializedName("Value__c")
    val valueC: String? =null,
    @SerializedName("Group__c")
    val groupC: String? =null,
    @SerializedName("Level__c")
    val levelC: String? =null,
    @SerializedName("System_Required__c")
    val systemRequiredC: Boolean?=null,
    @SerializedName("Sort_No__c")
    val sortNoC: String? =null,
    @SerializedName("Type__c")
    val typeC: String? =null,
    @SerializedName("Default__c")
    val defaultC: Boolean = false,
    @SerializedName("Parent_Config__c")
    val parentConfigC: String? =null,
    @SerializedName("CurrencyIsoCode")
    val currencyISO: String? =null
)
