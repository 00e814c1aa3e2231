package com.priratec.common.business.todu.bean.response

/**
 * Carries one viewing in Viewing and a list in ViewingItems; either may be null when not sent.
 */
data class EU19ViewingRequest(
    var Viewing: EU19ViewingItem? = null,
    var ViewingItems: List<EU19ViewingItem>? = null
)
