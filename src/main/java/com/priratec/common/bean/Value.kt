/*
 * Holds one record that Gson reads from JSON, with each property bound to its exact JSON key
 * through @SerializedName, so the Kotlin names can change without breaking parsing.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson; absent keys
 * stay null, while defaultC falls back to false and cannot signal absence.
 */
data class Value(
        @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
        @SerializedName("Default__c") val defaultC: Boolean = false,
        @SerializedName("Facility_Icon_Code__c") val facilityIconCodeC: String? = null,
        @SerializedName("Field_Name__c") val fieldNameC: String? = null,
        @SerializedName("Filter_Field_as__c") val filterFieldAsC: String? = null,
        @SerializedName("Group__c") val groupC: String? = null,
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Level__c") val levelC: String? = null,
        @SerializedName("Multilingual_Name__c") val multilingualNameC: String? = null,
        @SerializedName("Object_Name__c") val objectNameC: String? = null,
        @SerializedName("Parent_Config__c") val parentConfigC: String? = null,
        @SerializedName("Sort_No__c") val sortNoC: BigDecimal? = null,
        @SerializedName("System_Required__c") val systemRequiredC: Boolean? = null,
        @SerializedName("Type__c") val typeC: String? = null,
        @SerializedName("Value__c") val valueC: String? = null,
        @SerializedName("attributes") val attributes: PLRAttribute? = null
)
