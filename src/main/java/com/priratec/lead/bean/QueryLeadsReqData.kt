/*
 * Gson serializes this lead query under the keys Custom, Lead, Pagination and Contact_Profile__c.
 */
package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.contact.bean.ContactProfileFilterReq

/**
 * Pagination has no default, so every caller must pass it; the other three parts start as
 * default-constructed objects.
 */
data class QueryLeadsReqData(
    @SerializedName("Custom")
    var custom: Custom = Custom(),

    @SerializedName("Lead")
    var lead: Lead = Lead(),

    @SerializedName("Pagination")
    var pagination: Pagination,

    @SerializedName("Contact_Profile__c")
    var contactProfile: ContactProfileFilterReq = ContactProfileFilterReq()

)
