/*
 * Gson fills type from the JSON key Type and leaves it null when the key is absent.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CIRDCustom(
    @SerializedName("Type")
    var type: String? = null
)
