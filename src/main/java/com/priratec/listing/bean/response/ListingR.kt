/*
 * Holds one listing record mapped by Gson from JSON. The property, tower and unit each appear
 * twice: as a string field and as a nested SelectProperty, SelectTower or SelectUnit object.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingR(
    @SerializedName("Select_Property__c") val selectPropertyC: String?,
    @SerializedName("Select_Tower__c") val selectTowerC: String?,
    @SerializedName("Select_Unit__c") val selectUnitC: String?,
    @SerializedName("Listed_Price__c") val listedPriceC: String?,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode : String?,
    @SerializedName("Id") val id : String?,
    @SerializedName("RecordTypeId") val recordTypeId : String?,
    @SerializedName("Select_Property__r") val selectPropertyR : SelectProperty?,
    @SerializedName("Select_Tower__r") val selectTowerR: SelectTower?,
    @SerializedName("Select_Unit__r") val selectUnitR: SelectUnit?
)
