/*
 * Binds one row per field of the commercial property form on a shared row layout. Every section of
 * that layout is hidden first, and only the one for the field's type is shown. Radio, tag and date
 * fields go to their own binders and return early. Every other field gets a single input whose
 * watcher is kept in the view's tag, so a recycled row drops the previous row's watcher. Values
 * are read from and written to each item's value.commercialProperty. A map pick arriving on the
 * event bus writes only into the first row's property and then redraws all rows.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.LiveEventBus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import com.priratec.common.bean.CreateCommercialPropertyReqBean
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.view.LocationCloseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

/**
 * The rows of the commercial office and industrial property forms: one text or number row per
 * field of the form's json, its edits written into the request's commercialProperty; the area basis
 * by its radio, the location and transportation picked and removed as tags, the building year by
 * the date picker, and the street address picked on the map too.
 */
class CommercialPropertyFormAdapter : BaseAdapter<ItemCommercialOfficeBean>(R.layout.item_create_phase) {

    /** The places and the transportation choices the location and transportation rows pick from. */
    var locations = listOf<Location>()
    /**
     * Both lists are read each time a tag row binds, so assigning a new list shows only after the
     * rows are redrawn.
     */
    var transportations = listOf<PickListData>()

    /** The address picked on the map comes back to the property, as on the other property forms. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView's context must be a LifecycleOwner for this cast; the observer then
        // lives as long as that owner.
        LiveEventBus.get().with("selectLocation", StreetAddressBean::class.java).observe(recyclerView.context as LifecycleOwner) {
            // Only the first row's commercialProperty gets the address and coordinates. The full
            // redraw then refreshes whichever row shows Street_Address__c.
            data.firstOrNull()?.value?.commercialProperty?.apply {
                streetAddressC = it.streetAddressC
                baiduGeolocationLatitudeS = it.baiduGeolocationLatitudeS
                baiduGeolocationLongitudeS = it.baiduGeolocationLongitudeS
            }
            notifyDataSetChanged()
        }
    }

    /**
     * These are all the sections of the shared row layout. convert hides every one of them first,
     * so a recycled row never keeps the section of the field type it last showed.
     */
    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemCommercialOfficeBean) {
        // A row without a key returns before any view is touched.
        val key = item.key ?: return
        holder.setText(R.id.tvTitle, key.label)
        // The required mark shows only when isMeasure is true, and tooltips are always hidden on
        // this form.
        holder.setGone(R.id.tvMustIcon, !key.isMeasure)
        holder.setGone(R.id.tv_tooltips, true)
        sections.forEach { holder.setGone(it, true) }
        val property = item.value?.commercialProperty
        // These three types are bound entirely by their own methods, so the input setup below
        // applies only to the remaining types.
        when (key.type) {
            "radio" -> return bindRadio(holder, item)
            "location", "checkbox-list" -> return bindTags(holder, item)
            "date" -> return bindDate(holder, item)
        }
        // Any type other than number and textarea, unknown ones included, falls back to the
        // single-line input.
        val (section, input) = when (key.type) {
            "number" -> R.id.viewInputDealNum to R.id.etNumber
            "textarea" -> R.id.viewInputArea to R.id.etInputArea
            else -> R.id.viewInput to R.id.etInput
        }
        holder.setVisible(section, true)
        // The number section's minus and plus buttons are hidden, so numbers on this form can only
        // be typed.
        holder.setGone(R.id.tvSub, true)
        holder.setGone(R.id.tvAdd, true)
        // Only the Street_Address__c row shows the map button. The listener is still set on every
        // row, but it cannot be tapped where the button is hidden.
        holder.setGone(R.id.viewLocationMap, key.field != "Street_Address__c")
        holder.getView<View>(R.id.viewLocationMap).setOnClickListener(MapLocationClickListener(item))
        val remarks = RemarksTextWatcher(item)
        val et = holder.getView<EditText>(input)
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The text is set after the old watcher is removed and before the new one is added, so
        // loading a value never writes back into any model. Fields that textOf does not map show
        // empty.
        et.setText(property?.let { textOf(it, key.field) } ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let(remarks::afterTextChanged)
                // The edit goes through setValue, which stores only the street address, storey
                // count and lot size.
                item.value?.commercialProperty?.let { setValue(it, key.field, s?.toString() ?: "") }
            }
        }
        et.addTextChangedListener(watcher)
        // The tag keeps this watcher so the next bind of this view can remove it.
        et.tag = watcher
    }

    /**
     * Number fields use toPlainString, so a stored 1E+3 shows as 1000.
     */
    private fun textOf(p: CreateCommercialPropertyReqBean, field: String): String? = when (field) {
        "Name" -> p.name
        "Local_Name__c" -> p.localNameC
        "Street_Address__c" -> p.streetAddressC
        "Celling_Height__c" -> p.cellingHeightC
        "Num_Storeys__c" -> p.numStoreysC?.toPlainString()
        "Lot_Size__c" -> p.lotSizeC?.toPlainString()
        else -> null
    }

    /**
     * Numbers are trimmed and then parsed: "12 " stores 12, while "1a" or an empty box stores
     * null. The street address keeps the raw text.
     */
    private fun setValue(p: CreateCommercialPropertyReqBean, field: String, text: String) {
        when (field) {
            "Street_Address__c" -> p.streetAddressC = text
            "Num_Storeys__c" -> p.numStoreysC = text.trim().toBigDecimalOrNull()
            "Lot_Size__c" -> p.lotSizeC = text.trim().toBigDecimalOrNull()
        }
    }

    /** The area basis: Gross, Lettable or Net, one checked. */
    private fun bindRadio(holder: BaseViewHolder, item: ItemCommercialOfficeBean) {
        // The nested list gets a new layout manager and adapter on each bind. The three options,
        // coded G, L and N, start unchecked, and the stored areaGLNC code is passed alongside
        // them.
        holder.setVisible(R.id.viewRecycle, true)
        holder.getView<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CommercialPropertyRadioAdapter(item, mutableListOf(DefaultFilterRow("G", "Gross", false),
                DefaultFilterRow("L", "Lettable", false), DefaultFilterRow("N", "NET", false)), item.value?.commercialProperty?.areaGLNC)
        }
    }

    /** The places or transportation picked, each with its remove icon; a tap on the row's icon picks more. */
    private fun bindTags(holder: BaseViewHolder, item: ItemCommercialOfficeBean) {
        // Without a commercialProperty, the row keeps every section hidden.
        val property = item.value?.commercialProperty ?: return
        // The picked list sits in a holder, so the remove listeners receive the holder itself
        // rather than one fixed list.
        val picked = Ref.ObjectRef<MutableList<String>>()
        if (item.key?.type == "location") {
            // The stored value is ids joined by ';' with empty pieces dropped, so "a;;b;" gives
            // [a, b] and null gives an empty list.
            picked.element = property.locationC?.split(";")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
            holder.bindTagRow(item.key?.hint, LocationCloseAdapter(picked.element, locations.toMutableList()), LocationRemoveListener(picked, item)) {
                // The pick result replaces locationC whole, and the redraw splits it into a fresh
                // list.
                pickLocations(context, locations, picked.element) { property.locationC = it; notifyDataSetChanged() }
            }
        } else {
            picked.element = property.transportationC?.split(";")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
            @Suppress("UNCHECKED_CAST")
            holder.bindTagRow(item.key?.hint, TagFlexCloseAdapter(R.layout.tag_with_close, picked.element as MutableList<Any>, transportations.toMutableList()), TransportationRemoveListener(picked.element.toMutableList(), item, picked)) {
                // The dialog starts from a copy of the picked ids, so the shown tags change only
                // when a result is written.
                BottomSelectPickMultipleDialog(transportations, picked.element.toMutableList(), null) { ids ->
                    property.transportationC = StringUtil.listToStringWithSymbol(ids, ";")
                    // The ids come back joined by ';', the form that is split above on the next
                    // bind. Showing the dialog needs the adapter's context to be a
                    // FragmentActivity.
                    notifyDataSetChanged()
                }.show((context as FragmentActivity).supportFragmentManager, "showMultiplePickDialog")
            }
        }
    }

    /** The building year: picked with the app's date picker; a tap on the date shown removes it. */
    private fun bindDate(holder: BaseViewHolder, item: ItemCommercialOfficeBean) =
        holder.bindDateRow(item.value?.commercialProperty?.buildingDateC, { shown, select -> BuildingYearClickListener(shown, select, item) }) {
            // The value handed back by bindDateRow is stored as it is.
            item.value?.commercialProperty?.buildingDateC = it
            // bindingAdapterPosition is read when the callback runs, so it redraws the row where
            // it sits at that moment.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
}
