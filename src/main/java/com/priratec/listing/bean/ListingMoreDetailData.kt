/*
 * Holds mutable fields for one listing detail section: text fields, control data, tags, a listing
 * type and images.
 */
package com.priratec.listing.bean

import com.priratec.common.bean.ImageInfoResp

/**
 * Every property has a default, so an empty instance can be made and filled later; listingType
 * starts at 1.
 */
data class ListingMoreDetailData(
    var id: Int? = null,
    var title: String? = null,
    var type: String? = null,
    var content: String? = null,
    var contorl: MutableList<ControlData> = arrayListOf(),
    var tags: MutableList<String> = arrayListOf(),
    var customType: String? = null,
    var listingType: Int = 1,
    var imgFile: Array<ImageInfoResp> = arrayOf()
)
