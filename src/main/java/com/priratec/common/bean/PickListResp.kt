/*
 * Maps one pick-list JSON record through Gson, where keys ending in __c map to properties with a
 * trailing C and the nested attributes object becomes a PLRAttribute.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin also generates a no-argument constructor; defaultC is
 * the only non-nullable one, falling back to false.
 */
data class PickListResp(
    @SerializedName("attributes") val attributes: PLRAttribute? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Object_Name__c") val objectNameC: String? = null,
    @SerializedName("Field_Name__c") val fieldNameC: String? = null,
    @SerializedName("Filter_Field_as__c") val filterFieldasC: String? = null,
    @SerializedName("Value__c") val valueC: String? = null,
    @SerializedName("Group__c") val groupC: String? = null,
    @SerializedName("Level__c") val levelC: String? = null,
    @SerializedName("System_Required__c") val systemRequiredC: String? = null,
    @SerializedName("Sort_No__c") val sortNoC: String? = null,
    @SerializedName("Type__c") val typeC: String? = null,
    @SerializedName("Default__c") val defaultC: Boolean = false,
    @SerializedName("Parent_Config__c") val parentConfigC: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyISO: String? = null
)
