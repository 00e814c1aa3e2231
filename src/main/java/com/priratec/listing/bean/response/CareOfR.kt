/*
 * Gson decodes a contact-style record into this holder; each property maps to a capitalised JSON
 * key and stays null when that key is absent.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class CareOfR(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Contact_Roles__c")
    var contactRolesC: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("RecordTypeId")
    var recordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Phone")
    var phone: String? = null
)
