/*
 * Describes a query request that Gson writes as JSON with Columns, Object and a nested Conditions
 * filter.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class FuzzyQueryReq(

        @SerializedName("Columns")
        val column: Array<String>? = null,
        @SerializedName("Object")
        val mobject: String,
        @SerializedName("Conditions")
        val conditions : Conditions


) {
    /**
     * Gson omits null fields by default, so an unset Name or Street_Address__c is left out of the
     * sent conditions.
     */
    data class Conditions(

            @SerializedName("Name")
            val name: String? = null,

            @SerializedName("Street_Address__c")
            val streetAddressC: String? = null

    )
}
