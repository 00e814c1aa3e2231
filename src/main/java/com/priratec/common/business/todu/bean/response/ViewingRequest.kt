/*
 * Groups one ViewingItem under "Viewing" with a list of them under "ViewingItems". Either one can
 * be null when absent.
 */
package com.priratec.common.business.todu.bean.response

import com.google.gson.annotations.SerializedName

data class ViewingRequest(
    @SerializedName("Viewing") var viewing: ViewingItem? = null,
    @SerializedName("ViewingItems") var viewingItems: List<ViewingItem>? = null
)
