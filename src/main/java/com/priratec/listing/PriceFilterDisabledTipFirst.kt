/*
 * Click handler for the disabled area of the price filter. It only shows the filter-not-enabled
 * warning toast, using the popup's context and resources.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingPriceFilterPopup
import com.priratec.common.utils.ToastUtil

//价格筛选点击 disabled 区域提示
class PriceFilterDisabledTipFirst(
    private val popup: NewListingPriceFilterPopup,
    private val fragment: NewResidentialListingFragment
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        ToastUtil.showWarningUtil(
            popup.context,
            popup.resources.getString(com.priratec.common.R.string.filter_un_enable_tips)
        )
    }
}
