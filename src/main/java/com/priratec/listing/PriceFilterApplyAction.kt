/*
 * Copies the price popup's selection into fragment.listedPrices, using an empty array when the
 * popup has no filter data, then refreshes the fragment.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingPriceFilterPopup

class PriceFilterApplyAction(
    private val popup: NewListingPriceFilterPopup,
    private val fragment: NewResidentialListingFragment
) : () -> Unit {
    override fun invoke() {
        // 应用过滤条件
        if (popup.getFilterData() == null) {
            fragment.listedPrices = arrayOf()
        } else {
            fragment.listedPrices = popup.getFilterData()!!.value
        }

        fragment.onRefresh()
    }
}
