/*
 * Copies the location popup's filterData into the fragment's locations, then calls onRefresh, so
 * the refresh runs after the new locations are set.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingLocationFilterPopup

class LocationFilterApplyAction(
    private val popup: NewListingLocationFilterPopup,
    private val fragment: NewResidentialListingFragment
) : () -> Unit {
    override fun invoke() {
        // 更新位置数据
        fragment.locations = popup.filterData

        fragment.onRefresh()
    }
}
