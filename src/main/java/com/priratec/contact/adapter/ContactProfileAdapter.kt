/*
 * Binds the rows of a contact's buy/rent profile form from `data`. Each row uses the same layout,
 * and binding shows or hides its title, pick text, number range and chip group by the row's item
 * type. Picks and typed numbers go to the screen through the listener. A row whose chosen values
 * change in place calls `presenter`, which tells the screen and redraws just that row. Assigning
 * `data` does not notify the adapter, so the caller must refresh after replacing it.
 */
package com.priratec.contact.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.contact.R
import com.priratec.contact.bean.AddContactConfigBean
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.lead.adapter.watchText

/**
 * The rows of a contact's residential buy/rent profile form, by item type: a section line, a
 * single pick, a multiple pick and a multiple choice of locations (each chosen value a chip that a
 * tap removes), and a number range with its measure to pick when the field has one. What a row
 * picks is asked of the screen through [OnItemActionListener]; a chip tapped off goes back
 * through [presenter].
 */
class ContactProfileAdapter(private val listener: OnItemActionListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * What the screen does for each row: open a single, multiple, measure or location pick, take a
     * changed set of picks, or take the typed min or max of a range.
     */
    interface OnItemActionListener {
        fun onSingleSelect(bean: AddContactConfigBean)
        fun onMultiSelect(bean: AddContactConfigBean)
        fun onMeasureSelect(bean: AddContactConfigBean)
        fun onLocationSelect(bean: AddContactConfigBean)
        fun onPicksChanged(bean: AddContactConfigBean)
        fun onMinValueChanged(bean: AddContactConfigBean, value: String)
        fun onMaxValueChanged(bean: AddContactConfigBean, value: String)
    }

    /** Tells the screen that a row's chosen values changed in the row itself, and redraws the row. */
    inner class Presenter {
        /**
         * The listener is told even when the row is gone. The row is then looked up by identity
         * (===), not equality, so two rows with equal beans are never confused.
         */
        fun onPicksChanged(bean: AddContactConfigBean) {
            listener.onPicksChanged(bean)
            val position = data.indexOfFirst { it.bean === bean }
            // indexOfFirst gives -1 when the bean is no longer in `data`, and then nothing is
            // redrawn.
            if (position >= 0) notifyItemChanged(position)
        }
    }

    val presenter = Presenter()

    var data: MutableList<AddContactItemTypeBean> = mutableListOf()

    override fun getItemCount(): Int = data.size

    /**
     * viewType is ignored: every item type inflates the same row, and binding decides which parts
     * show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_contact_profile, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val bean = item.bean
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val select = holder.getView<AppCompatTextView>(R.id.tv_select)
        val chips = holder.getView<FlexboxLayout>(R.id.fl_chips)
        // For example, a required field labelled "Budget" shows "Budget *".
        title.text = if (bean.isRequired) "${bean.lable} *" else bean.lable
        title.textSize = if (item.itemType == AddContactItemTypeBean.PROFILE_LINE) 16f else 14f
        holder.setGone(R.id.ll_range, item.itemType != AddContactItemTypeBean.PROFILE_NUMBER_RANGE)
        // The pick text is hidden only for a section line and for a number range without a
        // measure. Single, multiple and location rows always show it.
        select.visibility = if (item.itemType == AddContactItemTypeBean.PROFILE_LINE ||
            (item.itemType == AddContactItemTypeBean.PROFILE_NUMBER_RANGE && !bean.isMeasure)) View.GONE else View.VISIBLE
        // Recycled holders still carry the last row's chips, so they are cleared before this row's
        // chips are added.
        chips.removeAllViews()
        val choose = select.context.getString(R.string.contact_profile_choose)
        when (item.itemType) {
            AddContactItemTypeBean.PROFILE_SELECT_MULTIPLE -> {
                select.text = choose
                select.setOnClickListener { listener.onMultiSelect(bean) }
                // A chip shows the pick's valueC, or its id when valueC is null. Each chip's click
                // goes through the remover, which is given this pick, this row and its views.
                bean.multiplePickListDate?.forEach { pick ->
                    profileChip(chips, pick.valueC ?: pick.id).setOnClickListener(
                        PickDataChipClickListener(MultiPickChipRemover(pick, this, select, holder, chips, item), pick))
                }
            }
            AddContactItemTypeBean.PROFILE_LOCATION_LEVEL_MULTIPLE -> {
                select.text = choose
                select.setOnClickListener { listener.onLocationSelect(bean) }
                bean.locatoinPickListDate?.forEach { location ->
                    profileChip(chips, location.label).setOnClickListener(
                        LocationClickListener(LocationChipRemover(location, this, holder, chips, item), location))
                }
            }
            AddContactItemTypeBean.PROFILE_NUMBER_RANGE -> {
                // The text falls back to the measure prompt while no measure is chosen (null or
                // empty singleText).
                select.text = bean.singleText.orEmpty().ifEmpty { select.context.getString(R.string.contact_profile_measure) }
                select.setOnClickListener { listener.onMeasureSelect(bean) }
                // The stored min and max texts are handed in, and each edit is forwarded to the
                // screen as the new text.
                watchText(holder.getView(R.id.et_min), bean.minText) { listener.onMinValueChanged(bean, it) }
                watchText(holder.getView(R.id.et_max), bean.maxText) { listener.onMaxValueChanged(bean, it) }
            }
            else -> {
                // Any other item type is treated as a single pick. It shows the chosen text, or
                // the choose prompt when none is chosen.
                select.text = bean.singleText.orEmpty().ifEmpty { choose }
                select.setOnClickListener { listener.onSingleSelect(bean) }
            }
        }
    }
}

/** A chosen value's chip in the row's chip group. */
internal fun profileChip(group: FlexboxLayout, text: String): ConstraintLayout {
    // The chip is inflated against the group without attaching, so it gets the group's layout
    // params. It is added here and returned so the caller can set its click.
    val chip = LayoutInflater.from(group.context).inflate(R.layout.rv_item_contact_profile_chip, group, false) as ConstraintLayout
    chip.findViewById<AppCompatTextView>(R.id.tv_chip).text = text
    group.addView(chip)
    return chip
}
