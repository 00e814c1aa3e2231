/*
 * Holds one opportunity detail record parsed by Gson. Each JSON key named in @SerializedName maps
 * onto a nullable property, including the nested agent and client objects and the list of stage
 * fields.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor. Any key missing
 * from the JSON leaves its property null, so callers must null-check every field, even Id and
 * Amount.
 */
data class NewDevOppDetailResp(
    @SerializedName("Agent__c") val agentC: String? = null,
    @SerializedName("Agent__r") val agentR: DetailAgentR? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("Client__c") val clientC: String? = null,
    @SerializedName("Client__r") val clientR: DetailClientR? = null,
    @SerializedName("CloseDate") val closeDate: String? = null,
    @SerializedName("CreatedDate") val createdDate: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null,
    @SerializedName("Listing__c") val listingC: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Split_Amount__c") val splitAmountC: Double? = null,
    @SerializedName("Stage_Fields__r") val stageFieldsR: List<StageFieldsR>? = null,
    @SerializedName("StageName") val stageName: String? = null
)
