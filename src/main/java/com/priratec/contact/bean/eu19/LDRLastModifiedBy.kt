/*
 * Holds the Id and Name pair that Gson reads from JSON.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

data class LDRLastModifiedBy(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null
)
