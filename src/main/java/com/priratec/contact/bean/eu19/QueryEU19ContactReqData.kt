/*
 * Request body for an EU19 contact query, with Gson writing each part under its @SerializedName.
 * Custom, contact and the contact-profile filter default to empty objects, so a caller has to
 * supply only pagination.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.contact.bean.Custom

data class QueryEU19ContactReqData(
    @SerializedName("Custom")
    var custom: Custom = Custom(),
    @SerializedName("Contact")
    var contact: EU19Contact = EU19Contact(),
    @SerializedName("Pagination")
    var pagination: Pagination,
    @SerializedName("Contact_Profile__c")
    var contactProfile: EU19ContactProfileFilterReq = EU19ContactProfileFilterReq()
)
