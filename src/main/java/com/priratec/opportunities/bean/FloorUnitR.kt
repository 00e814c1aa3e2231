/*
 * Holds one floor unit record; isGroupC stays null, not false, when Is_Group__c is absent.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class FloorUnitR(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Is_Group__c")
    val isGroupC: Boolean? = null
)
