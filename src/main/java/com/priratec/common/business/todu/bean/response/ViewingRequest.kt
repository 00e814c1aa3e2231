package com.priratec.common.business.todu.bean.response

/**
 * Both fields default to null, so an empty request has neither a single Viewing nor a list of
 * ViewingItems.
 */
data class ViewingRequest(
    var Viewing: ViewingItem? = null,
    var ViewingItems: List<ViewingItem>? = null
)
