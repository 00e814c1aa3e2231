/*
 * Apply action for the room popup. It calls getFilterData, then asks the fragment to refresh the
 * listing.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingRoomFilterPopup

class RoomFilterApplyAction(
    private val popup: NewListingRoomFilterPopup,
    private val fragment: NewResidentialListingFragment
) : () -> Unit {
    override fun invoke() {
        // 读取房间筛选数据（结果未使用）
        popup.getFilterData()

        fragment.onRefresh()
    }
}
