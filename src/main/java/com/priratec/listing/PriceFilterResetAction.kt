/*
 * Reset action for the price popup, which delegates entirely to resetFilters.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingPriceFilterPopup

class PriceFilterResetAction(
    private val popup: NewListingPriceFilterPopup
) : () -> Unit {
    override fun invoke() {
        popup.resetFilters()
    }
}
