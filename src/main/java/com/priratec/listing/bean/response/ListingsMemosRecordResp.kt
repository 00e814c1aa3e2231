/*
 * Carries one memo record read by Gson, keeping the standard "CreatedDate", the custom
 * "Created_Date__c" and a pre-formatted date string side by side, unconverted. Implementing
 * Serializable lets a record be written with Java serialization.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serialization succeeds only if the RecordCreatedByR and RecordMemosCreatedBy values are
 * Serializable too; a null reference needs no such check.
 */
data class ListingsMemosRecordResp(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("Unit__c")
        val unitC: String?,
        @SerializedName("Created_By__c")
        val createdByC: String?,
        @SerializedName("Title__c")
        val titleC: String?,
        @SerializedName("Type__c")
        val typeC: String?,
        @SerializedName("Body__c")
        val bodyC: String?,
        @SerializedName("CreatedDate")
        val createdDate: String?,
        @SerializedName("CreatedById")
        val createdById: String?,
        @SerializedName("Created_Date__c")
        val createdDateC: String?,
        @SerializedName("formattedCreatedDate")
        val formattedCreatedDate: String?,
        @SerializedName("CurrencyIsoCode")
        val CurrencyIsoCode : String?,
        @SerializedName("Created_By__r")
        val createdByR: RecordCreatedByR?,
        @SerializedName("CreatedBy")
        val createdBy: RecordMemosCreatedBy?
) : Serializable
