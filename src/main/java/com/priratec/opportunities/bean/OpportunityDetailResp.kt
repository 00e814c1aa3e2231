/*
 * Holds one opportunity detail record as Gson reads it from JSON, with each constructor property
 * bound by @SerializedName to its JSON key. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves its property null rather than failing. Related records map
 * to their own bean types: the agent, client, external agent, contact profiles and quotes. The
 * requirements field is kept as its raw string and turned into a RequirementC only through a
 * computed property. The class implements Serializable.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * External agent fields and quotes are var, so they can be reassigned after parsing; the rest are
 * fixed once built. The requirementsC getter returns null when the raw string is null, and
 * otherwise builds a new RequirementC on each call, so edits to a returned object are not kept. A
 * malformed requirements string makes Gson throw from that getter.
 */
data class OpportunityDetailResp(
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("Agent__r")
    val agentR: OppoDetailAgentR? = null,
    @SerializedName("Budget_Confirmed__c")
    val budgetConfirmedC: Boolean? = null,
    @SerializedName("COOP__c")
    val cOOPC: Boolean? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Client__r")
    val clientR: OppoDetailClientR? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Listing_Cart__c")
    val listingCartC: String? = null,
    @SerializedName("Contact_Owner__c")
    val contactOwnerC: String? = null,
    @SerializedName("Contact_Profiles__r")
    val contactProfilesR: List<ContactProfileR>? = null,
    @SerializedName("Create_Quarter__c")
    val createQuarterC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Discovery_Completed__c")
    val discoveryCompletedC: Boolean? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("IsContactOwner__c")
    val isContactOwnerC: Boolean? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ROI_Analysis_Completed__c")
    val rOIAnalysisCompletedC: Boolean? = null,
    @SerializedName("Requirements__c")
    val _requirementsC: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("WhatType__c")
    val whatTypeC: String? = null,
    @SerializedName("External_Agent__c")
    var ExternalAgentC: String? = null,
    @SerializedName("External_Agent__r")
    var ExternalAgentR: ODRClientR? = null,
    @SerializedName("Quotes")
    var quotes: List<Quotes>? = null,
):Serializable{
    // Requirements arrive as a JSON string and are parsed on each access
    val requirementsC:RequirementC? get() = _requirementsC?.let { Gson().fromJson(it,RequirementC::class.java) }
}
