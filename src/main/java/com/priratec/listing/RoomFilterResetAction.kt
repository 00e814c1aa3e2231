/*
 * Reset action for the room popup, which delegates entirely to its reset method.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingRoomFilterPopup

class RoomFilterResetAction(
    private val popup: NewListingRoomFilterPopup
) : () -> Unit {
    override fun invoke() {
        popup.reset()
    }
}
