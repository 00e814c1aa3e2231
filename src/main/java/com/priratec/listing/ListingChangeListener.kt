/*
 * Turns a popup selection into a listing-change event. Request code 1 posts the value 1 on the
 * newListingChange bus channel, and the code ignores every other request code and the data string.
 */
package com.priratec.listing

import com.lxj.xpopup.interfaces.OnSelectListener
import app.common.base.LiveEventBus

object ListingChangeListener : OnSelectListener {
    override fun onSelect(requestCode: Int, data: String) {
        when (requestCode) {
            1 -> {
                // 发送房源列表变更事件
                LiveEventBus.get().with("newListingChange", Int::class.java).postValue(1)
            }
        }
    }
}
