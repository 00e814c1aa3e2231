/*
 * Fills every profile row from one shared layout: each bind hides the value line, chip group,
 * range block and slider, then shows only the parts the row's item type uses, with text read from
 * its AddLeadConfigBean. Taps, edits and slider moves go to OnItemValueListener. The adapter
 * writes no value into a bean, so a redraw shows whatever the listener stored.
 * Presenter.updateItem reports a changed row and redraws it by finding its bean in data.
 */
package com.priratec.lead.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.lead.R
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean

/**
 * The rows of a lead's buy or rent profile form, one per field (AddLeadItemTypeBean's item types
 * 101-113): choices, ranges, dates and sliders; what a row picks is handed to the screen through
 * [OnItemValueListener], and a chip tapped off a multiple choice goes back through [presenter].
 */
class LeadProfileAdapter(private val listener: OnItemValueListener) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Every callback gets the row's bean. applyRadioValue also gets the tapped option's id, the
     * range callbacks the field's new text, and onSliderChanged the new progress.
     */
    interface OnItemValueListener {
        fun openFacilitiesDialog(bean: AddLeadConfigBean)
        fun applyRadioValue(bean: AddLeadConfigBean, checkValue: String)
        fun onPickListChanged(bean: AddLeadConfigBean)
        fun showLocationPicker(bean: AddLeadConfigBean)
        fun onSingleSelect(bean: AddLeadConfigBean)
        fun onMinValueChanged(bean: AddLeadConfigBean, value: String)
        fun onMultiSelect(bean: AddLeadConfigBean)
        fun showSingleSelect(bean: AddLeadConfigBean)
        fun showMultiPickList(bean: AddLeadConfigBean)
        fun onDateEdit(bean: AddLeadConfigBean, isSelect: Boolean)
        fun onMaxValueChanged(bean: AddLeadConfigBean, value: String)
        fun onSliderChanged(bean: AddLeadConfigBean, progress: Int)
    }

    /** Tells the screen that a row's choices changed in the row itself, and redraws the row. */
    inner class Presenter {
        fun updateItem(bean: AddLeadConfigBean) {
            listener.onPickListChanged(bean)
            // Rows are matched by identity, so only the row holding this exact bean is redrawn. If
            // no row holds it, indexOfFirst gives -1 and nothing is redrawn, though the listener
            // has already been told.
            val position = data.indexOfFirst { it.bean === bean }
            if (position >= 0) notifyItemChanged(position)
        }
    }

    val presenter = Presenter()

    /**
     * Assigning a new list does not notify the view, so the caller has to trigger a redraw after
     * replacing it.
     */
    var data: MutableList<AddLeadItemTypeBean> = mutableListOf()

    override fun getItemCount(): Int = data.size

    /**
     * getItemViewType is not overridden, so every item type uses this one layout and holders are
     * shared across types, which is why each bind starts by resetting the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_lead_profile, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val bean = item.bean
        val type = item.itemType
        // A required field gets a trailing star, e.g. lable "Budget" with isRequired shows "Budget
        // *".
        holder.setText(R.id.tv_title, if (bean.isRequired) "${bean.lable} *" else bean.lable)
        holder.setGone(R.id.tv_title, type == AddLeadItemTypeBean.PROFILE_LINE)
        val value = holder.getView<AppCompatTextView>(R.id.tv_value)
        val chips = holder.getView<FlexboxLayout>(R.id.fl_chips)
        val range = holder.getView<View>(R.id.ll_range)
        val slider = holder.getView<SeekBar>(R.id.sb_value)
        // A recycled holder may still carry chips and visible parts from another row. Clearing the
        // chips first keeps them from piling up on rebind, and a type not named below ends with
        // every part hidden.
        chips.removeAllViews()
        value.visibility = View.GONE
        chips.visibility = View.GONE
        range.visibility = View.GONE
        slider.visibility = View.GONE
        when (type) {
            AddLeadItemTypeBean.PROFILE_RADIO, AddLeadItemTypeBean.PROFILE_SELECT_GROUP -> {
                chips.visibility = View.VISIBLE
                // The option whose id equals radioText gets a leading dot, e.g. radioText "r2"
                // over options r1 and r2 shows "r1" and "● r2". The click reads
                // bindingAdapterPosition when it happens, so the redraw targets the row where it
                // sits then.
                bean.radioData?.forEach { row ->
                    chip(chips, if (row.id == bean.radioText) "● ${row.label}" else row.label)
                        .setOnClickListener { listener.applyRadioValue(bean, row.id); notifyItemChanged(holder.bindingAdapterPosition) }
                }
            }
            AddLeadItemTypeBean.PROFILE_SELECT -> show(value, bean.singleText) { listener.showSingleSelect(bean) }
            AddLeadItemTypeBean.PROFILE_DATE -> show(value, bean.dateText) { listener.onDateEdit(bean, true) }
            AddLeadItemTypeBean.PROFILE_FACILITIES ->
                show(value, bean.multiplePickListDate?.joinToString(", ") { it.valueC ?: it.id }) { listener.openFacilitiesDialog(bean) }
            AddLeadItemTypeBean.PROFILE_SELECT_MULTIPLE -> {
                // The value line shows only the placeholder and acts as the button that opens the
                // picker: Furnishing_Type__c opens through onMultiSelect, and any other field
                // through showMultiPickList.
                show(value, null) { if (bean.fieId == "Furnishing_Type__c") listener.onMultiSelect(bean) else listener.showMultiPickList(bean) }
                chips.visibility = View.VISIBLE
                // Each pick becomes a chip labelled by valueC, or by id when that is null. Its
                // click handler is given the pick, the adapter, the value line, the holder, the
                // chip group and the row item.
                bean.multiplePickListDate?.forEach { pick ->
                    chip(chips, pick.valueC ?: pick.id).setOnClickListener(
                        PickDataClickListener(MultiPickChipRemover(pick, this, value, holder, chips, item), pick))
                }
                // The furnishing row keeps its picks in multipleCountDate (an empty stored value loads as one "" row).
                bean.multipleCountDate?.filter { it.label.isNotEmpty() }?.forEach { chip(chips, it.label) }
            }
            AddLeadItemTypeBean.PROFILE_LOCATION_LEVEL_MULTIPLE -> {
                show(value, null) { listener.showLocationPicker(bean) }
                chips.visibility = View.VISIBLE
                bean.locatoinPickListDate?.forEach { location ->
                    chip(chips, location.label).setOnClickListener(
                        LocationClickListener(LocationChipRemover(location, this, holder, chips, item), location))
                }
            }
            AddLeadItemTypeBean.PROFILE_NUMBER_RANGE -> {
                range.visibility = View.VISIBLE
                // Min and max report through separate callbacks, each with the bean and the
                // field's new text.
                watchText(holder.getView(R.id.et_min), bean.minText) { listener.onMinValueChanged(bean, it) }
                watchText(holder.getView(R.id.et_max), bean.maxText) { listener.onMaxValueChanged(bean, it) }
                // The unit label shows only for measure rows. It reads singleText and falls back
                // to the default unit string when that is null or empty. A tap asks for a single
                // select.
                holder.setGone(R.id.tv_unit, !bean.isMeasure)
                holder.setText(R.id.tv_unit, bean.singleText?.ifEmpty { null } ?: holder.itemView.context.getString(R.string.lead_profile_unit))
                holder.getView<View>(R.id.tv_unit).setOnClickListener { listener.onSingleSelect(bean) }
            }
            AddLeadItemTypeBean.PROFILE_SLIDER, AddLeadItemTypeBean.PROFILE_SLIDER2, AddLeadItemTypeBean.PROFILE_SLIDER3 -> {
                slider.visibility = View.VISIBLE
                // The holder may come from another slider row, so its old listener, bound to that
                // row's bean, is detached before progress is set. The fromUser check also keeps
                // the programmatic set from being reported.
                slider.setOnSeekBarChangeListener(null)
                // sliderText is parsed as an integer, and null gives 0. A text that is not a whole
                // number makes toInt throw.
                slider.progress = bean.sliderText?.toInt() ?: 0
                slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (fromUser) listener.onSliderChanged(bean, progress)
                    }
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            }
        }
    }

    /**
     * Null and empty text both fall back to the choose placeholder ("" becomes null through
     * ifEmpty). Each call replaces the click handler, so a recycled view never keeps an older
     * row's action.
     */
    private fun show(view: AppCompatTextView, text: String?, onClick: () -> Unit) {
        view.visibility = View.VISIBLE
        view.text = text?.ifEmpty { null } ?: view.context.getString(R.string.lead_profile_choose)
        view.setOnClickListener { onClick() }
    }

    /**
     * The chip is inflated against the group only for layout params, then appended. It is returned
     * so the caller can set its click handler.
     */
    private fun chip(group: FlexboxLayout, text: String): ConstraintLayout {
        val chip = LayoutInflater.from(group.context).inflate(R.layout.rv_item_lead_profile_chip, group, false) as ConstraintLayout
        chip.findViewById<AppCompatTextView>(R.id.tv_chip).text = text
        group.addView(chip)
        return chip
    }
}
