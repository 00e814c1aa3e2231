/*
 * Holds one group of files: the group_value label and its CommercialFileBean array, either
 * possibly null.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean

data class ListingFileBean(
    @SerializedName("group_value") var groupValue: String? = null,
    @SerializedName("files") var files: Array<CommercialFileBean>? =null
)
