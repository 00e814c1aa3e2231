/*
 * Holds the same two keys as OppoSaveFieldReq, Id and Requirements__c, either possibly absent.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OppoSaveFieldResp(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Requirements__c")
    val requirementC: String? = null,
)
