/*
 * Gson-mapped body for saving a record's field values: ids, names, amounts, dates kept as strings,
 * and a list of stage field entries.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Agent and Client each appear twice, as an id string (__c) and as a nested object (__r). Every
 * field defaults to null, and Gson leaves null fields out by default, so only the values that are
 * set get sent.
 */
data class SaveNewDevFieldValueReqData(
    @SerializedName("Agent__c") val agentC: String? = null,//String?型可以为空
    @SerializedName("Agent__r") val agentR: DetailAgentR? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("Client__c") val clientC: String? = null,//String?型可以为空
    @SerializedName("Client__r") val clientR: DetailClientR? = null,//可以为空
    @SerializedName("CloseDate") val closeDate: String? = null,
    @SerializedName("CreatedDate") val createdDate: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null,
    @SerializedName("Listing__c") val listingC: String? = null,// String?型可为空
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Split_Amount__c") val splitAmountC: Double? = null,//double型可以为空
    @SerializedName("Stage_Fields__r") val stageFieldsR: List<StageFieldsRLong>? = null,
    @SerializedName("StageName") val stageName: String? = null
)
