/*
 * Gson reads five named JSON fields into nullable strings; absent fields stay null.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON Id key fills CustomFieldsC; no property is named Id.
 */
data class EstateManagementCompanyResp(
    @SerializedName("Name")
    val Name: String? = null,
    @SerializedName("Contact_Roles__c")
    val ContactRolesC: String? = null,
    @SerializedName("Id")
    val CustomFieldsC: String? = null,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String? = null
): Serializable
