/*
 * Request body for a filtered list query: the target object, optional returned columns, and name
 * or street-address conditions nested under Conditions.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Since column is an Array, the generated equals and hashCode compare it by reference.
 */
data class ListFilterConditionReqData(
    @SerializedName("Columns")
    val column: Array<String>? = null,
    @SerializedName("Object")
    val mobject: String,
    @SerializedName("Conditions")
    val conditions: ListFilterCondition,
){
    /**
     * Unset conditions stay null and are skipped by Gson's defaults.
     */
    data class ListFilterCondition(
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Street_Address__c")
        val streetAddressC: String? = null
    )
}
