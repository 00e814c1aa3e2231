/*
 * Click listener that, on any tap, shows a warning toast with the filter_un_enable_tips string,
 * taking both context and text from the popup.
 */
package com.priratec.listing.eu19

import android.view.View
import com.priratec.common.R
import com.priratec.common.filter.NewListingPriceFilterPopup
import com.priratec.common.utils.ToastUtil

class UnenableFilterTipListener(
    private val popup: NewListingPriceFilterPopup,
    private val fragment: EU19ResidentialListingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtil.showWarningUtil(popup.context,popup.resources.getString(R.string.filter_un_enable_tips))
    }

}
