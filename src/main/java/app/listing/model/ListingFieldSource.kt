package app.listing.model

import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.bean.request.CreateListingRequest

/**
 * One row of an EU19 residential create-listing form as its watchers and listeners see it: the
 * form field and the listing being filled. ItemListingFormBean is such a row.
 */
interface ListingFieldSource {
    val filterData: OppoFilterData?
    val listingData: CreateListingRequest?
}
