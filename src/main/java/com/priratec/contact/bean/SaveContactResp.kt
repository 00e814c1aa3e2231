package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Contacts is an Array, so the data class's equals and hashCode compare it by reference, not by
 * content.
 */
data class SaveContactResp(
        @SerializedName(value = "Id")
        val id: String? = null,

        @SerializedName(value = "Status")
        val status: String? = null,

        @SerializedName(value = "Contacts")
        val contacts: Array<ContactDetailResp>? = null,

        @SerializedName(value = "Contact")
        val contact: ContactResp? = null
)
