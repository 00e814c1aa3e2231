/*
 * Wraps a single nullable name, bound by Gson to the JSON key "name".
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class OSROptionFormat (
    @SerializedName("name")
    val name: String?
)
