/*
 * Reads only the Id and Alias__c keys into nullable fields, null when missing.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class UpdateFloorRsp(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Alias__c")
    val aliasC: String? = null
)
