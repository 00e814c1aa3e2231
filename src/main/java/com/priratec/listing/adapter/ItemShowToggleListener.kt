/*
 * Child-click listener for the inner inventory list: a click on the show icon flips the isShow
 * flag of the tapped tree item and redraws the whole list.
 */
package com.priratec.listing.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.common.db.entities.TreeData
import com.priratec.listing.R

class ItemShowToggleListener(private var secondAdapter: ListingMoreDetailSecondInventoryAdapter) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Other child views are ignored. The position indexes secondAdapter.data, not the adapter
        // passed in.
        when (view.id) {
            R.id.iv_show -> {
                (secondAdapter.data[position] as TreeData<*>).isShow =
                    !(secondAdapter.data[position] as TreeData<*>).isShow
                secondAdapter.notifyDataSetChanged()
            }
        }
    }
}
