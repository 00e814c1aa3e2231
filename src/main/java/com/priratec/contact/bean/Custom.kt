/*
 * Holds two mutable search options; ownerOnly starts false and searchWord null, serialized as
 * SearchWords.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class Custom(
        @SerializedName("OwnerOnly")
        var ownerOnly: Boolean = false,
        @SerializedName("SearchWords")
        var searchWord: String? = null
)
