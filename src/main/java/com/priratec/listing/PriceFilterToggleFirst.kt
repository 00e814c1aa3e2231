/*
 * Toggles the price popup on each click by passing the negation of isShowing to setShown.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingPriceFilterPopup

class PriceFilterToggleFirst(
    private val popup: NewListingPriceFilterPopup
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        popup.setShown(!popup.isShowing())
    }
}
