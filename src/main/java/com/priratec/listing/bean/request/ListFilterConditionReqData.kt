/*
 * Request body for records of the named object, returning the listed columns and filtered by name
 * and street address.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListFilterConditionReqData(
    @SerializedName("Columns")
    val column: Array<String>? = null,
    @SerializedName("Object")
    val mobject: String,
    @SerializedName("Conditions")
    val conditions: ListFilterCondition,
) {
    /**
     * Nested filter whose fields Gson serializes as Name and Street_Address__c, and by default
     * Gson leaves out any field that is null.
     */
    data class ListFilterCondition (
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Street_Address__c")
        val streetAddressC: String? = null,
    )
}
