/*
 * Filter nested in LookupFieldSearchReq; Gson's default serialization skips the role field when
 * null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class LookupFieldSearchFilter(
    /* 角色 */
    @SerializedName("Contact_Roles__c") val contactRolesC: String? = null,
)
