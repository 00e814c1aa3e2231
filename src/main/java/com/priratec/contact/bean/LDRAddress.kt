/*
 * Gson model for an address that carries only a nullable country.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRAddress(
    @SerializedName("country")
    val country:String?=null
)
