/*
 * Click handler for the disabled area of the room filter. It shows the filter-not-enabled warning
 * toast, using the popup's context and resources.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingRoomFilterPopup
import com.priratec.common.utils.ToastUtil

// 房间筛选禁用提示
class RoomFilterDisabledTipFirst(
    private val popup: NewListingRoomFilterPopup
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        ToastUtil.showWarningUtil(
            popup.context,
            popup.resources.getString(com.priratec.common.R.string.filter_un_enable_tips)
        )
    }
}
