/*
 * Clear action for the location popup. It builds a mutable copy of the fragment's locations,
 * clears that copy, and then calls the popup's resetSelection.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingLocationFilterPopup

class LocationFilterClearAction(
    private val popup: NewListingLocationFilterPopup,
    private val fragment: NewResidentialListingFragment
) : () -> Unit {
    override fun invoke() {
        val currentLocations = fragment.locations.toMutableList()
        currentLocations.clear()
        popup.resetSelection()
    }
}
