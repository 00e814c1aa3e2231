/*
 * Gson-bound, Serializable tower record whose fields are all nullable and stay null when their
 * keys are absent.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keeps the management company both as a string and as a nested EstateManagementCompanyResp, which
 * must also be Serializable for Java serialization.
 */
data class ListingSelectTowerR constructor(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Tower_Type__c")
    val towerTypeC: String? = null,
    @SerializedName("Estate_Management_Company__c")
    val EstateManagementCompanyC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Estate_Management_Company__r")
    val EstateManagementCompanyR: EstateManagementCompanyResp? = null
) : Serializable
