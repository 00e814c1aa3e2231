/*
 * Holds the fields of an email-sending request in a form Gson can map to JSON. Each property
 * carries a @SerializedName equal to its own name, so renaming a Kotlin property keeps the JSON
 * key unchanged.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * When built with no arguments, an instance requests sending with the subject "Listing viewsheet".
 * Under Gson's default settings, toAddress and listingIds are written as empty arrays, while null
 * fields are left out.
 */
data class SendEmailReqData(
    @SerializedName("companyId")
    var companyId: String? = null,
    @SerializedName("fromAddress")
    var fromAddress: String? = null,
    @SerializedName("sendEmail")
    var sendEmail: Boolean = true,
    @SerializedName("subject")
    var subject: String = "Listing viewsheet",
    @SerializedName("toAddress")
    var toAddress: Array<String> = arrayOf(), //需要发送的地址
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("opportunityId")
    var opportunityId: String? = null,
    @SerializedName("agentEmail")
    var agentEmail: String? = null,
    @SerializedName("agentLicenseNo")
    var agentLicenseNo: String? = null,
    @SerializedName("agentName")
    var agentName: String? = null,
    @SerializedName("agentPhone")
    var agentPhone: String? = null,
    @SerializedName("clientName")
    var clientName: String? = null,
    @SerializedName("contactId")
    var contactId: String? = null,
    @SerializedName("listingIds")
    var listingIds: Array<String> = arrayOf(), //product ID
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("time")
    var time: String? = null
)
