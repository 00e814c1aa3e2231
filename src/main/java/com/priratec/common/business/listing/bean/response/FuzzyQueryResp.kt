/*
 * Holds one record from a fuzzy search response, which Gson fills by matching each JSON key named
 * in @SerializedName to a Kotlin property.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Unlike
 * FloorUnitR and LandlordR, this class does not implement Serializable, so it cannot be put into
 * an Intent or Bundle as a Serializable extra.
 */
data class FuzzyQueryResp(
    @SerializedName(value = "Id")
    val id: String?,

    @SerializedName(value = "Street_Address__c")
    val streetAddrC: String?,

    @SerializedName(value = "Name")
    val name: String?,

    @SerializedName(value = "CurrencyIsoCode")
    val currency: String?,

    @SerializedName(value = "Search_Field_As__c")
    val searchFieldsC: String?,

    @SerializedName(value = "Select_Tower__c")
    val selectTowerC: String?,

    @SerializedName(value = "Select_Unit__c")
    val selectUnitC: String?,

    @SerializedName(value = "RecordTypeId")
    val recordTypeId: String?
)
