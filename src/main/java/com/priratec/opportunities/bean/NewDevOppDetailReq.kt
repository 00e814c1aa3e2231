/*
 * Request body carrying a single optional Id, sent under the JSON key Id.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class NewDevOppDetailReq(
    @SerializedName("Id")
    val Id: String? = null
)
