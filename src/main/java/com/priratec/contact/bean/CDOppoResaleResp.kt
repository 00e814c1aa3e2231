package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 转卖列表接口返回实体
 */
data class CDOppoResaleResp(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("Amount")
    //总金额
    val amount: BigDecimal? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Budget_Confirmed__c")
    val budgetConfirmedC: Boolean? = null,
    @SerializedName("Discovery_Completed__c")
    val discoveryCompletedC: Boolean? = null,
    @SerializedName("ROI_Analysis_Completed__c")
    val rOIAnalysisCompletedC: Boolean? = null,
    @SerializedName("COOP__c")
    val cOOPC: Boolean? = null,
    @SerializedName("Potential_Fee__c")
    //佣金
    val potentialFeeC: BigDecimal? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Contact_Owner__c")
    val contactOwnerC: String? = null,
    @SerializedName("IsContactOwner__c")
    val isContactOwnerC: Boolean? = null,
    @SerializedName("Probability__c")
    val probabilityC: Double? = null,
    @SerializedName("Client__r")
    val clientR: CDARWho? = null,
    @SerializedName("Agent__r")
    val agentR: CDARWho? = null
)
