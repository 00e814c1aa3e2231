/*
 * Lists filter options as checkable rows and reports a tapped row's label, tagged with the
 * adapter's type, to an OnRadioSelectedListener.
 */
package com.priratec.listing.adapter

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.listing.R

class RadioAdapter(var type: Int, var mListener: OnRadioSelectedListener) :
    BaseAdapter<DefaultFilterRow>(R.layout.adapter_create_listing_radio) {

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.getView<AppCompatTextView>(R.id.tv_radio_title).text = item.label
        // The checkbox only mirrors defaultC at bind time; tapping does not change it here, so it
        // updates only when the data and row are rebound.
        holder.getView<CheckBox>(R.id.cb_type).isChecked = item.defaultC
        holder.getView<ConstraintLayout>(R.id.card).setOnClickListener {
            mListener.onRadioSelected(type, item.label)
        }
    }

    interface OnRadioSelectedListener {
        fun onRadioSelected(type: Int, checkValue: String)
    }
}
