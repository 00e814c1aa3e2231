/*
 * Lists plain strings and reports the tapped one to a SelectListener passed in at construction.
 */
package com.priratec.opportunities.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.R

class SelectProfileAdapter(
    layoutResId: Int,
    data: MutableList<String>?,
   private var mListener: SelectListener
) : BaseAdapter<String>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.labelName, item)
        val rootList = holder.getView<ConstraintLayout>(R.id.rootlists)
        // The icon is hidden on every row.
        holder.getView<View>(R.id.icon).visibility = View.GONE
        // Each bind sets a new listener capturing this row's string, so a recycled row reports its
        // current item.
        rootList.setOnClickListener {
           mListener.onItemSelected(item)
        }
    }

    interface SelectListener {
    fun onItemSelected(item: String)
}

}
