package com.priratec.contact.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.contact.R
import com.priratec.contact.bean.AddContactConfigBean
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.lead.adapter.watchText

/**
 * The rows of the commercial buy/rent profile form, by item type: a section line, a pick (the
 * currency) that asks the screen to choose, a number range whose ends are written back as they are
 * typed (with its measure to pick when the field has one), and a multiple choice of locations that
 * asks the screen to pick (each chosen location a chip that a tap removes).
 */
open class CommercialContactProfileAdapter(private val listener: OnItemActionListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    interface OnItemActionListener {
        fun onSingleSelect(bean: AddContactConfigBean)
        fun onMeasureSelect(bean: AddContactConfigBean)
        fun onLocationSelect(bean: AddContactConfigBean)
        fun onLocationsChanged(bean: AddContactConfigBean)
        fun onMinValueChanged(bean: AddContactConfigBean, value: String)
        fun onMaxValueChanged(bean: AddContactConfigBean, value: String)
    }

    var data: MutableList<AddContactItemTypeBean> = mutableListOf()

    /** Where a location chip tapped off the row reports the row's changed locations. */
    fun getChangeListener(): Observer<AddContactConfigBean> = Observer { listener.onLocationsChanged(it) }

    /** What a tap on a chosen location's chip does: it removes the chip and the location. */
    protected open fun locationChipClick(location: Location, holder: BaseViewHolder, chips: FlexboxLayout, item: AddContactItemTypeBean): View.OnClickListener =
        LocationClickListener(LocationChipRemoveListener(location, this, holder, chips, item), location)

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_contact_profile, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val bean = item.bean
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val select = holder.getView<AppCompatTextView>(R.id.tv_select)
        val range = holder.getView<View>(R.id.ll_range)
        val min = holder.getView<AppCompatEditText>(R.id.et_min)
        val max = holder.getView<AppCompatEditText>(R.id.et_max)
        title.text = if (bean.isRequired) "${bean.lable} *" else bean.lable
        title.textSize = if (item.itemType == AddContactItemTypeBean.PROFILE_LINE) 16f else 14f
        range.visibility = if (item.itemType == AddContactItemTypeBean.PROFILE_NUMBER_RANGE) View.VISIBLE else View.GONE
        val picks = item.itemType == AddContactItemTypeBean.PROFILE_SELECT ||
            item.itemType == AddContactItemTypeBean.PROFILE_LOCATION_LEVEL_MULTIPLE ||
            (item.itemType == AddContactItemTypeBean.PROFILE_NUMBER_RANGE && bean.isMeasure)
        select.visibility = if (picks) View.VISIBLE else View.GONE
        val chips = holder.getView<FlexboxLayout>(R.id.fl_chips)
        chips.removeAllViews()
        when (item.itemType) {
            AddContactItemTypeBean.PROFILE_LOCATION_LEVEL_MULTIPLE -> {
                select.text = select.context.getString(R.string.contact_profile_choose)
                select.setOnClickListener { listener.onLocationSelect(bean) }
                bean.locatoinPickListDate?.forEach { location ->
                    profileChip(chips, location.label).setOnClickListener(locationChipClick(location, holder, chips, item))
                }
            }
            AddContactItemTypeBean.PROFILE_NUMBER_RANGE -> {
                select.text = bean.singleText.orEmpty().ifEmpty { select.context.getString(R.string.contact_profile_measure) }
                select.setOnClickListener { listener.onMeasureSelect(bean) }
                watchText(min, bean.minText) { listener.onMinValueChanged(bean, it) }
                watchText(max, bean.maxText) { listener.onMaxValueChanged(bean, it) }
            }
            else -> {
                select.text = bean.singleText.orEmpty().ifEmpty { select.context.getString(R.string.contact_profile_choose) }
                select.setOnClickListener { listener.onSingleSelect(bean) }
            }
        }
    }
}
