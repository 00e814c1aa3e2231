/*
 * Query body for listing leads, which Gson writes under the "Custom", "Lead", "Pagination" and
 * "Contact_Profile__c" keys. Pagination has no default and must be passed in, while the other
 * three start as empty objects.
 */
package com.priratec.lead.bean.eu19

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.contact.bean.eu19.EU19ContactProfileFilterReq
import com.priratec.lead.bean.Custom

data class QueryEU19LeadsReqData(
    @SerializedName("Custom")
    var custom: Custom = Custom(),

    @SerializedName("Lead")
    var lead: EU19Lead = EU19Lead(),

    @SerializedName("Pagination")
    var pagination: Pagination ,
    @SerializedName("Contact_Profile__c")
    var contactProfile : EU19ContactProfileFilterReq = EU19ContactProfileFilterReq()
)
