/*
 * Maps one JSON object through Gson into an id, name, tower type text and a nullable integer floor
 * count, keyed by each SerializedName.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class PMRSelectTowerR(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Tower_Type__c")
    val towerTypeC: String? = null,
    @SerializedName("Number_of_Floors__c")
    val numberofFloorsC: Int? = null
)
