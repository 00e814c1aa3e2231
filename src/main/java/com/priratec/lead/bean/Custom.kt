/*
 * Gson-mapped search options: an OwnerOnly flag defaulting to false and optional search words.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName

data class Custom(
    @SerializedName("OwnerOnly")
    var ownerOnly: Boolean = false,
    @SerializedName("SearchWords")
    var searchWord: String? = null
)
