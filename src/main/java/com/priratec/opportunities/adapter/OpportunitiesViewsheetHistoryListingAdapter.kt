/*
 * Binds history listing rows for a view sheet as flat cards whose menu button appears only when
 * showMenuBtn is set; the button's taps go to the adapter's child click listener.
 */
package com.priratec.opportunities.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.business.listing.adapter.BaseListingAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.opportunities.R

/**
 * opportunities模块下 view sheet 的 history listing adapter
 */
class OpportunitiesViewsheetHistoryListingAdapter :
    BaseListingAdapter(R.layout.rv_opporunities_viewsheet_history_listing) {

    init {
        // Registers the menu button so taps on it reach the child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.cd_list_menubtn)
    }

    private var showMenuBtn = false

    /**
     * 设置是否显示菜单按钮，默认false不显示
     */
    fun showMenuItem(isShowBtn: Boolean) {
        // convert reads this flag, so rows bound earlier keep their old button state until they
        // are rebound.
        this.showMenuBtn = isShowBtn
    }

    override fun convert(holder: BaseViewHolder, item: ListingsResp) {
        super.convert(holder, item)
        // Zeroes elevation and offset on each bind so a reused card starts flat.
        holder.getView<ConstraintLayout>(R.id.cl_rental).elevation = 0f
        holder.getView<ConstraintLayout>(R.id.cl_rental).translationY = 0f
        holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_menubtn).visibility =
            if (showMenuBtn) View.VISIBLE else View.GONE
    }
}
