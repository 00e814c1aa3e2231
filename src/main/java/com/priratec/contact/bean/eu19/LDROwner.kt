/*
 * Holds an owner's Name and Id from JSON; keys missing from the JSON stay null.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

data class LDROwner(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Id") val id: String? = null
)
