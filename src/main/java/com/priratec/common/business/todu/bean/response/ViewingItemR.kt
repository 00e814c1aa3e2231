/*
 * A read-only Gson mapping of the Id, WhatId, Parent__c and nested What keys, where any key that
 * is absent leaves its property null.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

data class ViewingItemR(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("WhatId") val whatId: String? = null,
    @SerializedName("Parent__c") val parent__c: String? = null,
    @SerializedName("What") val what: What? = null
)
