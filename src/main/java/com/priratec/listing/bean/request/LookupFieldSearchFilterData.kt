package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * LookUp field search filter data
 * @property contactRolesC String?
 * @property ignoreHasUser Boolean?
 */
data class LookupFieldSearchFilterData(

    @SerializedName("Contact_Roles__c")
    var contactRolesC: String? = null,
    @SerializedName("ignoreHasUser")
    var ignoreHasUser: Boolean? = null
)
