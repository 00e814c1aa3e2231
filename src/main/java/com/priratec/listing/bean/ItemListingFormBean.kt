package com.priratec.listing.bean

import app.listing.model.ListingFieldSource
import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.bean.request.CreateListingRequest

/**
 * One row of the residential create-listing form: the form field (its name, label, bounds and
 * whether it is required) and the listing being filled, which the row's watchers write into.
 */
data class ItemListingFormBean(
    var key: OppoFilterData? = null,
    var value: CreateListingRequest? = null
) : ListingFieldSource {
    override val filterData get() = key
    override val listingData get() = value
}
