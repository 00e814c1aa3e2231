/*
 * Holds one draft record parsed by Gson, mapping capitalized API field names to nullable
 * properties that stay null when missing.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class DraftsR(
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Main__c")
    val mainC: String? = null
)
