/*
 * Gson-mapped pair of an icon resource id and optional text, defaulting to the unselected radio
 * icon.
 */
package com.priratec.common.business.listing.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.R

data class ListingDetailSupportDate(
    @SerializedName("resourcesId")
    val resourcesId: Int = R.mipmap.radio_unselected,
    @SerializedName("value")
    val value: String? = null
)
