package com.priratec.contact.eu19

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.contact.R
import com.priratec.contact.bean.eu19.EU19CIRDContact

/**
 * The two sides of a duplicate, the existing contact and the one entered: name, mobile and email
 * of each. The picked side is framed; while the switch "show only the differences" is checked (it
 * shows the opposite of isDiffEnabled), a value both sides share is left out. A tap on a card picks it.
 */
class EU19ContactSelectDuplicateAdapter(
    private val activity: BaseDuplicateSelectActivity,
    data: MutableList<EU19CIRDContact>
) : CommonAdapter<EU19CIRDContact>(R.layout.rv_item_contact_duplicate, data) {

    init {
        setOnItemClickListener { _, _, position -> activity.pick(position) }
    }

    override fun convert(holder: BaseViewHolder, item: EU19CIRDContact) {
        val other = data.firstOrNull { it !== item }
        fun shown(value: String?, otherValue: String?) =
            if (!activity.isDiffEnabled && value == otherValue) "" else value ?: "-"
        holder.setText(R.id.rv_first, shown(item.firstName ?: item.companyNameC, other?.firstName ?: other?.companyNameC))
        holder.setText(R.id.rv_last, shown(item.lastName, other?.lastName))
        holder.setText(R.id.rv_mobile, shown(item.phone, other?.phone))
        holder.setText(R.id.rv_email, shown(item.email, other?.email))
        holder.setGone(R.id.cd_more, true)
        holder.itemView.setBackgroundResource(
            if (getItemPosition(item) == activity.picked) R.drawable.button_border_blue_1dp else R.drawable.card_gray1_border_4r
        )
    }
}
