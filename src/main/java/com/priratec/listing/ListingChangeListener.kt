package com.priratec.listing

import i.r.b.f.f_2
import app.common.base.a

object ListingChangeListener : f_2 {
    /**
     * Only request code 1 is handled; every other code is ignored.
     */
    override fun a(requestCode: Int, data: String) {
        when (requestCode) {
            // Posts 1 on the "newListingChange" channel so its observers learn the listing
            // changed.
            1 -> {
                // 发送房源列表变更事件
                a.a().c("newListingChange", Int::class.java).postValue(1)
            }
        }
    }
}
