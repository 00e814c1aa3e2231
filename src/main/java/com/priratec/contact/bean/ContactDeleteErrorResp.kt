/*
 * Gson maps the JSON "names" key into a nullable string.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactDeleteErrorResp(
    @SerializedName("names")
    val names: String? = null
)
