/*
 * Click handler for the disabled area of the location filter. It shows the filter-not-enabled
 * warning toast, then greys out the fragment's bottomLocation view and turns off its clicks.
 */
package com.priratec.listing

import com.priratec.common.filter.NewListingLocationFilterPopup
import com.priratec.common.utils.ToastUtil

/**
 * 位置筛选点击 - disabled区域
 */
class LocationFilterDisabledClick(
    private val popup: NewListingLocationFilterPopup,
    private val fragment: NewResidentialListingFragment
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        ToastUtil.showWarningUtil(
            popup.context,
            popup.resources.getString(com.priratec.common.R.string.filter_un_enable_tips)
        )

        val binding = fragment.viewBinding

        // 禁用底部筛选
        binding.bottomLocation.isClickable = false
        binding.bottomLocation.alpha = 0.25f
        // On Android, setOnClickListener makes the view clickable again, so later taps on
        // bottomLocation show the same warning toast instead of being swallowed by isClickable =
        // false.
        binding.bottomLocation.setOnClickListener {
            ToastUtil.showWarningUtil(
                popup.context,
                popup.resources.getString(com.priratec.common.R.string.filter_un_enable_tips)
            )
        }
    }
}
