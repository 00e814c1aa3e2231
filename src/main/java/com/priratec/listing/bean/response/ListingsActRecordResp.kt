/*
 * Holds one record parsed by Gson from JSON: IDs, owner, status, priority, type and sub-type, and
 * start and end date-times kept as raw strings. Every field is nullable, so a key missing from the
 * payload is left as null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsActRecordResp(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("WhoId")
    val whoId: String?,
    @SerializedName("Start_DateTime__c")
    val startDatetimeC: String?,
    @SerializedName("End_DateTime__c")
    val endDatetimeC: String?,
    @SerializedName("WhatId")
    val whatId: String?,
    @SerializedName("OwnerId")
    val ownerId: String?,
    @SerializedName("Type__c")
    val typeC: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Priority")
    val priority: String?,
    @SerializedName("Meeting_Type__c")
    val meetingTypeC: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("Who")
    val who: ActWho?,
    @SerializedName("What")
    val what: ActWhat?,
    @SerializedName("Owner")
    val owner: ActOwner?,
    @SerializedName("Type__r")
    val typeR: ActTypeR?,
    @SerializedName("TypeObject")
    val typeObject: String?,
    @SerializedName("Sub_Type__c")
    val subTypeC: String?,
    @SerializedName("Sub_Type__r")
    val subTypeR: ActWhat?
)
