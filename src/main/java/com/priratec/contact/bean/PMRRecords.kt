/*
 * Holds one record for Gson JSON mapping, each property bound to the key in its SerializedName
 * annotation; absent keys leave properties null.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class PMRRecords(
        @SerializedName("attributes")
        val attributes: CDARAttributes? = null,
        @SerializedName("Main__c")
        val mainC: String? = null,
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("Approval_Status__c")
        val approvalStatusC: String? = null
)
