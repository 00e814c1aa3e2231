/*
 * Gson fills the id, name and photo URL from JSON, and each may be null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ActWho(
    @SerializedName("Id"  ) val id  : String?,
    @SerializedName("Name"  ) val name  : String?,
    @SerializedName("Photo_URL__c"  ) val photoURLC  : String?
)
