/*
 * Holds one record returned by a query, read by Gson, which matches each JSON key named in
 * @SerializedName to a differently named Kotlin property.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null.
 */
data class FuzzyQueryResp(
    @SerializedName("Id")                 val id:String?,
    @SerializedName("Street_Address__c")  val streetAddrC:String?,
    @SerializedName("Name")               val name:String?,
    @SerializedName("CurrencyIsoCode")    val currency:String?,
    @SerializedName("Search_Field_As__c") val searchFieldsC:String?,
    @SerializedName("Select_Tower__c")    val selectTowerC:String?,
    @SerializedName("Select_Unit__c")     val selectUnitC:String?,
    @SerializedName("RecordTypeId")       val recordTypeId:String?
)
