package app.listing.form.model

import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.bean.CreateCommercialListingReqBean

/**
 * One row of an EU19 commercial create-listing form as its watchers and listeners see it: the
 * form field and the listing being filled. ItemFormBean is such a row.
 */
interface FieldBinding {
    fun filterData(): OppoFilterData?
    fun draftRecord(): CreateCommercialListingReqBean?
}
