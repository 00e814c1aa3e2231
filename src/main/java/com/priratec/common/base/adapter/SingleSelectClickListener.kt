/*
 * Opens a single-choice bottom dialog seeded with the currently selected string.
 * SingleSelectResultCallback reads items, item and adapter from this listener to store the picked
 * entry, which is why they are public.
 */
package com.priratec.common.base.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.db.entities.PickListData
import com.priratec.common.view.BottomSelectPickDialog

internal class SingleSelectClickListener(val adapter: CustomItemAdapter, val items: List<PickListData>, private val selected: String, val item: ItemCustomBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if the adapter's context is not a FragmentActivity.
        val mContext = CustomItemAdapter.getContext(adapter) as FragmentActivity
        val fragmentManager = mContext.supportFragmentManager
        val dialog = BottomSelectPickDialog(
            items,
            selected,
            SingleSelectResultCallback(this)
        )
        dialog.show(fragmentManager, "showSelectSingleDialog")
    }
}
