/*
 * Carries a relationship type read from JSON by Gson: an id, a name, a value and attributes, each
 * optional.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRRRelationshipTypeR(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Value__c")
    val valueC: String? = null,
)
