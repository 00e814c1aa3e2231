/*
 * Pairs an Id with a Requirements__c string, both nullable, for Gson.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OppoSaveFieldReq(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Requirements__c")
    val requirementC: String? = null,
)
