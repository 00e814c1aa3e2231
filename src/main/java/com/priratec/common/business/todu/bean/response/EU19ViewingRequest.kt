/*
 * Wraps one viewing and a list of viewing items for Gson.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

data class EU19ViewingRequest(
    @SerializedName("Viewing") var viewing: EU19ViewingItem? = null,
    @SerializedName("ViewingItems") var viewingItems: List<EU19ViewingItem>? = null
)
