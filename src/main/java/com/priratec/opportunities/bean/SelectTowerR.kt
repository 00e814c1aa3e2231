/*
 * Holds one tower record, with Gson mapping each field to its annotated JSON key; all fields may
 * be null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class SelectTowerR(
    @SerializedName("Facilities__c")
    var facilitiesC: List<String>? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Tower_Type__c")
    var towerTypeC: String? = null
)
