package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * A user below the signed-in one, as getBelowUsers lists them.
 */
data class GetBelowUsersResp(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
