/*
 * Maps a record from JSON with Gson: Id is declared non-null, the other fields are nullable, and
 * agent, client and opportunity come as nested objects. Filter_Json__c is kept as raw text in
 * _filterJsonC, and filterJsonC turns it into a RequirementC, giving an empty one when that text
 * is null or empty.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Malformed Filter_Json__c text makes every filterJsonC read throw JsonSyntaxException, since the
 * getter catches no parse error.
 */
data class OppoViewSheetHistResp(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Opportunity__c")
    val opportunityC: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Filter_Json__c")
    val _filterJsonC: String? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Selected_Listings__c")
    val selectedListingsC: String? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Agent__r")
    val agentR: OVSHRAgentR? = null,
    @SerializedName("Client__r")
    val clientR: OVSHRClientR? = null,
    @SerializedName("stageName")
    val stageName: String? = null,
    @SerializedName("Opportunity__r")
    val opportunityR: OVSHROpportunityR? = null,
) {
    // Parses the raw filter JSON into a RequirementC on each access
    val filterJsonC: RequirementC
        get() = Gson().fromJson(_filterJsonC, RequirementC::class.java) ?: RequirementC()
}
