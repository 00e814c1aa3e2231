/*
 * Toggles the location popup on each click by passing the negation of isShowing to setShown, so an
 * open popup closes and a closed one opens.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingLocationFilterPopup

class LocationFilterToggleFirst(
    private val popup: NewListingLocationFilterPopup
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        popup.setShown(!popup.isShowing())
    }
}
