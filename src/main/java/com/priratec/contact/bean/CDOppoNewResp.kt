/*
 * Holds one opportunity record read from JSON through Gson's SerializedName keys, with nested
 * attributes and related client and agent objects. Every property is nullable and defaults to
 * null, so an absent key leaves null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Amount stays a String, while the split and stage amounts are read as BigDecimal. Dates are kept
 * as raw strings, so callers must parse them themselves.
 */
data class CDOppoNewResp(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
    @SerializedName("Amount")
    val amount: String? = null,
    @SerializedName("Split_Amount__c")
    val splitAmountC: BigDecimal? = null,
    @SerializedName("Stage_Amount__c")
    val stageAmountC: BigDecimal? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Client__r")
    val clientR: CDARWho? = null,
    @SerializedName("Agent__r")
    val agentR: CDARWho? = null
)
