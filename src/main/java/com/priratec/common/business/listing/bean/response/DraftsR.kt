/*
 * Holds one draft record decoded by Gson; each nullable string property reads the JSON key named
 * in its annotation, which matches its property name.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class DraftsR  (
    @SerializedName("Approval_Status__c")
    val Approval_Status__c: String?,
    @SerializedName("CurrencyIsoCode")
    val CurrencyIsoCode: String?,
    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Main__c")
    val Main__c: String?,
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?
)
