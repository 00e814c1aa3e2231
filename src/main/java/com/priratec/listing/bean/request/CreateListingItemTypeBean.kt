/*
 * Pairs one CreateListingRequest with a view-type code so that a multi-type adapter can give each
 * create-listing row its own layout.
 */
package com.priratec.listing.bean.request

import com.chad.library.adapter.base.entity.MultiItemEntity

class CreateListingItemTypeBean(override val itemType: Int, var bean: CreateListingRequest) :
    MultiItemEntity {

    /**
     * itemType takes one of these codes, and each code must stay distinct because the adapter
     * picks the layout by value.
     */
    companion object {
        const val SINGLE_TYPE = 1
        const val LISTED_PRICE = 2
        const val SEGMENT = 3
        const val PRIMARY_AGENT = 4
        const val SSD_END_DATE = 5
        const val LISTING_IMAGE = 6
        const val FLOOR_PLAN = 7
        const val APPROVAL = 8
        const val VIEW = 9
        const val LISTING_STATUS = 10
    }
}
