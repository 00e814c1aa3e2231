/*
 * Holds one record read from a JSON response by Gson, with @SerializedName binding each property
 * to its JSON key.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

import com.priratec.common.db.entities.Attribute

data class What(
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Estate_Type__c") val estate_Type__c: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Name__c") val name__c: String? = null,
    @SerializedName("RecordTypeId") val recordTypeId: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("WhatType__c") val whatType__c: String? = null,
    @SerializedName("Fullname__c") val fullname__c: String? = null,
    @SerializedName("Listing_Name__c") val listing_Name__c: String? = null,
    val attributes: Attribute? = null
)
