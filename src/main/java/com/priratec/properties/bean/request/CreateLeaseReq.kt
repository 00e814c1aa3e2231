/*
 * Gson request body for a lease: unit and commercial unit, lease type, start and end dates, client
 * and comment, each under its annotated key.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The dates are plain strings in whatever format the caller supplies, and every field defaults to
 * null.
 */
data class CreateLeaseReq(
    @SerializedName("Id")
    var Id: String? = null,
    @SerializedName("Unit__c")
    var unitC: String? = null,
    @SerializedName("Commercial_Unit__c")
    var commercialUnitC: String? = null,
    @SerializedName("Lease_Type__c")
    var leaseTypeC: String? = null,
    @SerializedName("Lease_Start_Date__c")
    var leaseStartDateC: String? = null,
    @SerializedName("Lease_End_Date__c")
    var leaseEndDatC: String? = null,
    @SerializedName("Client__c")
    var clientC: String? = null,
    @SerializedName("Comment__c")
    var commentC: String? = null,
)
