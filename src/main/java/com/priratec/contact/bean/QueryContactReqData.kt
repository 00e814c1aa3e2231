/*
 * Request body for a contact query, serialized by Gson into four named sections.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination

/**
 * Only pagination has no default, so every caller must supply it. The other sections start as
 * empty objects, and callers can reassign them.
 */
data class QueryContactReqData(
    @SerializedName("Custom")
    var custom: Custom = Custom(),
    @SerializedName("Contact")
    var contact: Contact = Contact(),
    @SerializedName("Pagination")
    var pagination: Pagination,
    @SerializedName("Contact_Profile__c")
    var contactProfile: ContactProfileFilterReq = ContactProfileFilterReq()
)
