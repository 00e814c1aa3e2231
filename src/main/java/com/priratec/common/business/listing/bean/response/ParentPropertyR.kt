/*
 * Gson reads the Id and Name keys into nullable properties, and a missing key leaves null.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ParentPropertyR(

    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Name")
    val Name: String?
)
