/*
 * Gson reads the name and id here, and absent keys stay null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ActWhat(
    @SerializedName("Name"  ) val name  : String?,
    @SerializedName("Id"  ) val id  : String?,
)
