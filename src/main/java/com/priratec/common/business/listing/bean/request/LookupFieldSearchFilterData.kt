/*
 * Filter for a lookup-field search, carrying a contact-roles value and an ignoreHasUser flag, each
 * omitted when null.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class LookupFieldSearchFilterData(
    @SerializedName("Contact_Roles__c")
    var contactRolesC: String? = null,
    @SerializedName("ignoreHasUser")
    var ignoreHasUser: Boolean? = null
)
