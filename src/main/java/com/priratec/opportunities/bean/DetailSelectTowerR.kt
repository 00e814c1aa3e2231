/*
 * Holds a smaller JSON record read by Gson, each key matched to a field by its @SerializedName
 * annotation.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so any absent key stays null.
 */
data class DetailSelectTowerR(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Facilities__c")
    val facilitiesC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Tower_Type__c")
    val towerTypeC: String? = null
)
