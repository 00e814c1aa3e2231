/*
 * Holds one opportunity record that Gson deserializes, with each JSON key mapped to a property
 * through @SerializedName. Every property is nullable and defaults to null, so keys missing from
 * the JSON stay null. The Requirements__c value arrives as a JSON string, and it becomes a
 * Requirements object only when requirementsC is read.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Because requirementsC is declared in the body rather than in the constructor, equals, hashCode,
 * toString, copy and the componentN functions leave it out. A copy carries over only
 * _requirementsC, so any value set through the setter is lost in the copy.
 */
data class OpportunitiesResp(
    @SerializedName("Agent__c")
    val agentC: String? = null,
    @SerializedName("Agent__r")
    val agentR: OppoDetailAgentR? = null,
    @SerializedName("Amount")
    val amount: String? = null,
    @SerializedName("Budget_Confirmed__c")
    val budgetConfirmedC: Boolean? = null,
    @SerializedName("COOP__c")
    val coopC: Boolean? = null,
    @SerializedName("Client__c")
    val clientC: String? = null,
    @SerializedName("Client__r")
    val clientR: OppoDetailClientR? = null,
    @SerializedName("CloseDate")
    val closeDate: String? = null,
    @SerializedName("Company_ID__c")
    val companyIdC: String? = null,
    @SerializedName("Contact_Owner__c")
    val contactOwnerC: String? = null,
    @SerializedName("Create_Quarter__c")
    val createQuarterC: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Discovery_Completed__c")
    val discoveryCompletedC: Boolean? = null,
    @SerializedName("EAA_File_Url__c")
    val eaaFileUrlC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("IsContactOwner__c")
    val isContactOwnerC: Boolean? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Listing_Cart__c")
    val listingCartC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ROI_Analysis_Completed__c")
    val roiAnalysisCompletedC: Boolean? = null,
    @SerializedName("Requirements__c")
    val _requirementsC: String? = null,
    @SerializedName("StageName")
    val stageName: String? = null,
    @SerializedName("Split_Amount__c")
    val splitAmountC: String? = null,
    @SerializedName("Stage_Amount__c")
    val stageAmountC: String? = null,
    @SerializedName("Viewing_Listings__c")
    val viewingListingsC: String? = null,
    @SerializedName("WhatType__c")
    val whatTypeC: String? = null
) {
    // Returns the value written by the setter if any; otherwise parsed anew from the raw JSON in _requirementsC
    var requirementsC: Requirements? = null
        get() {
            // A null raw string yields null without calling Gson; a value written through the
            // setter is returned first.
            return field ?: if (_requirementsC != null) {
                // The parsed result is never saved to the backing field. So each read made while
                // nothing has been set builds a new Gson, parses again and returns a separate
                // instance. Malformed JSON makes this getter throw Gson's JsonSyntaxException.
                Gson().fromJson(_requirementsC, Requirements::class.java)
            } else {
                null
            }
        }
        set(value) {
            // Stores into the backing field, which the getter returns when set.
            field = value
        }
}
