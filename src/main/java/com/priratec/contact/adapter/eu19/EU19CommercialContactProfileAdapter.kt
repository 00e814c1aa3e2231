package com.priratec.contact.adapter.eu19

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.contact.adapter.CommercialContactProfileAdapter
import com.priratec.contact.bean.AddContactConfigBean
import com.priratec.contact.bean.AddContactItemTypeBean

/**
 * The rows of the EU19 commercial buy/rent profile form: the commercial profile rows, whose
 * location chips are removed by the EU19 remover, which reports the row through itemChangeListener.
 */
class EU19CommercialContactProfileAdapter(private val listener: OnItemActionListener) :
    CommercialContactProfileAdapter(listener) {

    fun interface ItemChangeListener {
        fun onItemChanged(bean: AddContactConfigBean)
    }

    fun itemChangeListener() = ItemChangeListener { listener.onLocationsChanged(it) }

    override fun locationChipClick(location: Location, holder: BaseViewHolder, chips: FlexboxLayout, item: AddContactItemTypeBean): View.OnClickListener =
        LocationClickListener(LocationChipRemover(location, this, holder, chips, item), location)
}
