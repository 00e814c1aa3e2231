/*
 * Binds opportunity listing result rows as flat cards with a menu button whose visibility follows
 * showMenuBtn; taps on that button reach the adapter's child click listener.
 */
package com.priratec.opportunities.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.business.listing.adapter.BaseListingAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.opportunities.R

class OpportunitiesListingResultAdapter : BaseListingAdapter(R.layout.rv_opporunities_listing_result) {

    init {
        addChildClickViewIds(R.id.cd_list_menubtn)
    }

    private var showMenuBtn = false

    /**
     *设置是否显示菜单按钮，默认false不显示
     */
    fun showMenuItem(isShowBtn:Boolean){
        // The flag is read only in convert, so rows already on screen change only after they are
        // rebound.
        this.showMenuBtn = isShowBtn
    }

    override fun convert(holder: BaseViewHolder, item: ListingsResp) {
        super.convert(holder, item)
        // Elevation and offset are zeroed on every bind so a reused card starts flat.
        holder.getView<ConstraintLayout>(R.id.cl_rental).elevation = 0f
        holder.getView<ConstraintLayout>(R.id.cl_rental).translationY = 0f
        holder.getView<AppCompatImageView>(com.priratec.common.R.id.cd_list_menubtn).visibility = if (showMenuBtn) View.VISIBLE else View.GONE
    }
}
