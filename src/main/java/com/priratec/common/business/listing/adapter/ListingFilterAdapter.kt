/*
 * Renders the sort options for each field. Each row offers an ascending and a descending choice,
 * labelled with the field name plus "ASC" or "DESC", and has up and down arrows. Taps on the
 * options and the arrows go to the owning screen through child-click ids; this adapter only
 * reflects state from the items.
 */
package com.priratec.common.business.listing.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.ListingFilterResp

class ListingFilterAdapter(data: MutableList<ListingFilterResp>) :
    BaseAdapter<ListingFilterResp>(R.layout.adapter_listing_filter, data) {

    /**
     * Registering these ids lets a child-click listener on this adapter receive taps on both sort
     * options and both arrows.
     */
    init {
        addChildClickViewIds(R.id.cl_asc)
        addChildClickViewIds(R.id.cl_desc)
        addChildClickViewIds(R.id.iv_down)
        addChildClickViewIds(R.id.iv_up)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: ListingFilterResp) {
        holder.setText(R.id.tv_asc, item.field + " ASC")
        holder.setText(R.id.tv_desc, item.field + " DESC")

        // Index 0 hides the up arrow and index 6 hides the down arrow; every other index shows
        // both. Both arrows are set in each branch, because recycled rows would otherwise keep an
        // earlier item's state.
        when (item.index) {
            0 -> {
                holder.getView<AppCompatImageView>(R.id.iv_up).visibility = View.INVISIBLE
                holder.getView<AppCompatImageView>(R.id.iv_down).visibility = View.VISIBLE
            }

            6 -> {
                holder.getView<AppCompatImageView>(R.id.iv_down).visibility = View.INVISIBLE
                holder.getView<AppCompatImageView>(R.id.iv_up).visibility = View.VISIBLE
            }

            else -> {
                holder.getView<AppCompatImageView>(R.id.iv_up).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.iv_down).visibility = View.VISIBLE
            }
        }
        // With a value present, both boxes are cleared and then isAsc and isDesc are applied in
        // order, so if both are true the descending box ends up checked. Both flags must be
        // non-null here, or the !! throws.
        item.value?.let {
            holder.getView<AppCompatCheckBox>(R.id.iv_asc).isChecked = false
            holder.getView<AppCompatCheckBox>(R.id.iv_desc).isChecked = false
            if (item.isAsc!!) {
                holder.getView<AppCompatCheckBox>(R.id.iv_asc).isChecked = true
                holder.getView<AppCompatCheckBox>(R.id.iv_desc).isChecked = false
            }

            if (item.isDesc!!) {

                holder.getView<AppCompatCheckBox>(R.id.iv_asc).isChecked = false
                holder.getView<AppCompatCheckBox>(R.id.iv_desc).isChecked = true
            }

        } ?: run {
            holder.getView<AppCompatCheckBox>(R.id.iv_asc).isChecked = false
            holder.getView<AppCompatCheckBox>(R.id.iv_desc).isChecked = false
        }
    }

    /**
     * These strings match the direction suffixes appended to the labels in convert.
     */
    companion object {
        const val valueAsc = "ASC"
        const val valueDesc = "DESC"
    }
}
