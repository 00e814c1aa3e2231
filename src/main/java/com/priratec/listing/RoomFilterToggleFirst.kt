/*
 * Toggles the room popup on each click by passing the negation of isShowing to setShowing.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingRoomFilterPopup

class RoomFilterToggleFirst(
    private val popup: NewListingRoomFilterPopup
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        popup.setShowing(!popup.isShowing())
    }
}
