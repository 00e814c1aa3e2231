/*
 * Maps one company record from JSON via Gson, renaming its PascalCase and __c keys to camelCase
 * Kotlin properties.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are read-only and default to null, so a reply missing a key still builds.
 * Serializable lets the record go through Java serialization.
 */
data class EstateManagementCompanyR(

    @SerializedName("Add_Phone_2__c")
    val addPhone2C: String? = null,

    @SerializedName("Contact_Roles__c")
    val contactRolesC: String? = null,

    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Phone")
    val phone: String? = null,

    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,

) : Serializable
