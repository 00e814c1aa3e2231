/*
 * Gson maps the JSON keys Id and Name onto nullable properties of the same name.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class OwnerListings(

    @SerializedName("Id")
    val Id: String?,
    @SerializedName("Name")
    val Name: String?
)
