/*
 * Gson reads a save result under Id, Status, Leads and Contacts, and every field defaults to null.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName
import com.priratec.contact.bean.ContactDetailResp

data class SaveLeadResp(
    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("Leads")
    val leads: Array<LeadDetailsResp>? = null,

    @SerializedName("Contacts")
    val contacts: Array<ContactDetailResp>? = null
)
