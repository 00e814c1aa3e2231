/*
 * Fills a list of DefaultFilterRow items, each a card with a label and a checkbox. The checkbox
 * state is read from the shared default list on every bind. Taps flip the box and call
 * ItemCheckListener, which has to update default itself, because the adapter only reads that list.
 */
package com.priratec.common.widget

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class CommercialGenerateAdapter(
    var listener: ItemCheckListener,
    layoutResId: Int,
    data: MutableList<DefaultFilterRow>?,
    private val default: MutableList<DefaultFilterRow>,

    ) : BaseAdapter<DefaultFilterRow>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.tv_roles_text, item.label)
        val text = holder.getView<AppCompatTextView>(R.id.tv_roles_text)
        val cb = holder.getView<AppCompatCheckBox>(R.id.cb_roles)
        val card = holder.getView<ConstraintLayout>(R.id.card)
        // Sets the box from whether this item is in default, so a recycled holder shows this
        // item's state.
        cb.isChecked = default.any { it.id == item.id }
        // Items labelled G, M, P, LB or Roof are shown locked: muted text colour, hidden checkbox
        // and a card that is not clickable. Every other label is set back to the active look,
        // because holders are recycled.
        when (item.label) {
            "G", "M", "P", "LB", "Roof" -> {
                card.isClickable = false
                text.setTextColor(context.getColor(R.color.text_color_4))
                cb.visibility = android.view.View.GONE

            }


            else -> {
                text.setTextColor(context.getColor(R.color.text_color_3))
                cb.visibility = android.view.View.VISIBLE
                card.isClickable = true
            }


        }
        // A listener is attached only to clickable cards. The new state is the opposite of the
        // checkbox, so a box unchecked at bind becomes checked on the first tap.
        if (card.isClickable) {
            card.setOnClickListener {
                val checked = !cb.isChecked
                cb.isChecked = checked
                listener.onItemChecked(checked, item)
            }
        }

    }

    interface ItemCheckListener {
        fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow)
    }

}
