/*
 * Carries an office record read by Gson, where every field is nullable and defaults to null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object also needs BillingAddress to be Serializable.
 */
data class OfficeR(
    @SerializedName("BillingAddress")
    val billingAddress: BillingAddress? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Office_Ref_Id__c")
    val officeRefIdC: String? = null
):Serializable
