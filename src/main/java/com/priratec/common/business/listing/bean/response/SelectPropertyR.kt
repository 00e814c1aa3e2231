/*
 * Holds one property record that Gson reads from JSON, including an optional nested
 * ParentPropertyR next to the Parent_Property__c string. Every value is nullable, so absent keys
 * become null.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SelectPropertyR(
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String?,
    @SerializedName("Facilities__c")
    val Facilities__c: String?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Location__c")
    val Location__c: String?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean?,
    @SerializedName("Parent_Property__c")
    val Parent_Property__c: String?,
    @SerializedName("Parent_Property__r")
    val Parent_Property__r: ParentPropertyR?,
    @SerializedName("Pet_Friendly__c")
    val Pet_Friendly__c: Boolean?,
    @SerializedName("Phase__c")
    val Phase__c: String?,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?,
    @SerializedName("Show_Location__c")
    val showLocationC: String?,
    @SerializedName("Transportation__c")
    val Transportation__c: String?,
    @SerializedName("AreaGLN__c")
    val areaGLN: String? = null,
    @SerializedName("Unit_Area__c")
    val unitAreaC: BigDecimal? = null,
    @SerializedName("Unit_Area_Measure__c")
    val unitAreaMeasureC: String? = null
)
