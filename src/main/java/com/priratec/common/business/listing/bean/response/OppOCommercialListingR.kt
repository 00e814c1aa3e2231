/*
 * Holds only the Id of a nested commercial listing object.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class OppOCommercialListingR(
    @SerializedName("Id")
    val id: String?= null
)
