/*
 * Visibility callback for one popup in a shared array. A true event hides every other array entry,
 * skipping position index, as long as self reports showing. A false event does nothing.
 */
package com.priratec.listing

import app.listing.filter.FilterPopup

// 某个弹窗显示时隐藏其余弹窗
class PopupExclusiveShowCallback(
    private val index: Int,
    private val self: FilterPopup,
    private val popups: Array<out FilterPopup>
) : (Boolean) -> Unit {
    fun hideOthers(isShowing: Boolean) {
        if (isShowing) {
            popups.forEachIndexed { i, popup ->
                if (index != i && self.isShowing()) popup.hide()
            }
        }
    }

    override fun invoke(isShowing: Boolean) {
        hideOthers(isShowing)
    }
}
