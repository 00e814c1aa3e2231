package com.priratec.listing.bean

import app.listing.form.model.FieldBinding
import com.priratec.common.bean.OppoFilterData

/**
 * One row of the commercial create-listing form: the form field (its name, label, bounds and
 * whether it is required) and the listing being filled, which the row's watchers write into.
 */
data class ItemFormBean(
    var key: OppoFilterData? = null,
    var value: CreateCommercialListingReqBean? = null
) : FieldBinding {
    override fun filterData() = key
    override fun draftRecord() = value
}
