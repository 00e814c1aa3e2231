/*
 * Binds each ItemNeedsAnalysisDetailBean, a form key plus a RequirementC, to one
 * layout_analysis_detail item. convert first hides every input container, then shows the one that
 * key.type names. It fills that container through field-name lookups: searchText, range and
 * measure read the requirement, multiValues reads the chosen values, and label turns each value
 * into display text. Range edits and chip removals write back through setRange and setMulti, while
 * search text leaves through onInputChanged. The pick lists behind the labels are set by the
 * setters and read only at bind time, so rows must be rebound after a setter runs.
 */
package com.priratec.opportunities.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.view.MultipleCloseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.opportunities.bean.RequirementC
import com.priratec.util.StringUtil
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Rows of the residential needs-analysis form. Each row shows the part of the shared requirement
 * that its field names; choices open through the listener (the fragment's dialogs), typed text and
 * ranges are written straight into the requirement.
 */
class OppoNeedAnalysisAdapter(private val listener: NeedAnalysisListener) :
    BaseAdapter<ItemNeedsAnalysisDetailBean>(R.layout.layout_analysis_detail) {

    /**
     * Callbacks for work a row can't finish alone. Each dialog method gets the row and its current
     * selection as read when the row was bound.
     */
    interface NeedAnalysisListener {
        /**
         * Gets the EditText itself, and only when it holds text.
         */
        fun onInputChanged(item: ItemNeedsAnalysisDetailBean, et: AppCompatEditText)
        fun showCurrencyDialog(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        fun showUnitMeasureDialog(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        /**
         * Gets the chosen locations as labels, not ids.
         */
        fun showLocationDialog(item: ItemNeedsAnalysisDetailBean, selectContents: List<String>?)
        fun showFacingDialog(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        /**
         * Gets the chosen facilities as id strings.
         */
        fun showFacilitiesDialog(item: ItemNeedsAnalysisDetailBean, selectContents: List<String>?)
        /**
         * Used by every multiple-choice type other than location-multiple and facilities-multiple;
         * type is key.type, or empty when that is null.
         */
        fun showMultiSelectDialog(item: ItemNeedsAnalysisDetailBean, selectContents: List<Any>?, type: String)
    }

    /**
     * Used only to show, on AgentId and CustomAgentId search rows, the name of the owner whose id
     * equals the requirement's agentId.
     */
    private var owners: List<OwnerSearchResp> = listOf()
    private var locations: List<Location> = listOf()
    /**
     * CurrencyIsoCode rows match currencyIsoCode against value and show label.
     */
    private var currencies: List<MetaPickListData> = listOf()
    /**
     * Matched by value, unlike the id-matched lists below.
     */
    private var furnishingTypes: List<MetaPickListData> = listOf()
    /**
     * Radio choices for Segment__c rows.
     */
    private var segments: List<DefaultFilterRow> = listOf()
    private var towerTypes: List<DefaultFilterRow> = listOf()
    private var contactTags: List<PickListData> = listOf()
    /**
     * Select_Unit__rFacing__c rows match facingC against id and show valueC.
     */
    private var facingList: List<PickListData> = listOf()
    private var transportations: List<PickListData> = listOf()
    private var propertyTypes: List<PickListData> = listOf()
    private var viewTypes: List<PickListData> = listOf()
    private var featureList: List<PickListData> = listOf()
    private var facilitiesList: List<PickListData> = listOf()
    private var towerFacilities: List<PickListData> = listOf()
    private var propertyFacilities: List<PickListData> = listOf()

    /**
     * null becomes an empty list. None of the setters notify, so rows already shown keep their old
     * text until rebound.
     */
    fun setOwners(list: List<OwnerSearchResp>?) { owners = list ?: listOf() }
    /**
     * Unlike the other setters, this keeps the caller's list object instead of a toList() copy, so
     * changes to that list show at the next bind.
     */
    fun setLocations(list: List<Location>) { locations = list }
    fun setCurrencies(list: List<MetaPickListData>) { currencies = list.toList() }
    fun setFurnishingTypes(list: List<MetaPickListData>) { furnishingTypes = list.toList() }
    fun setSegments(list: List<DefaultFilterRow>) { segments = list.toList() }
    fun setTowerTypes(list: List<DefaultFilterRow>) { towerTypes = list.toList() }
    fun setContactTags(list: List<PickListData>) { contactTags = list.toList() }
    fun setFacingList(list: List<PickListData>) { facingList = list.toList() }
    fun setTransportations(list: List<PickListData>) { transportations = list.toList() }
    fun setPropertyTypes(list: List<PickListData>) { propertyTypes = list.toList() }
    fun setViewTypes(list: List<PickListData>) { viewTypes = list.toList() }
    fun setFeatureList(list: List<PickListData>) { featureList = list.toList() }
    fun setFacilitiesList(list: List<PickListData>) { facilitiesList = list.toList() }
    fun setTowerFacilities(list: List<PickListData>) { towerFacilities = list.toList() }
    fun setPropertyFacilities(list: List<PickListData>) { propertyFacilities = list.toList() }

    /** The text a search row shows: the requirement's value for its field. */
    private fun searchText(field: String?, req: RequirementC?): String? = when (field) {
        "CustomStreet_Address__c" -> req?.custom?.streetAddressC
        "Select_Property__rName" -> req?.listingC?.selectPropertyR?.name
        "Select_Tower__rName" -> req?.listingC?.selectTowerR?.name
        "AgentId", "CustomAgentId" -> owners.firstOrNull { it.id == req?.custom?.agentId }?.name
        else -> null
    }

    /** The [min, max] list a range row edits, and where an edited list is written back. */
    private fun range(field: String?, req: RequirementC?): List<BigDecimal?>? = when (field) {
        "Listed_Price__c" -> req?.listingC?.listedPriceC
        "Select_Unit__rGross__c" -> req?.listingC?.selectUnitR?.grossC
        "Select_Unit__rSaleable__c" -> req?.listingC?.selectUnitR?.saleableC
        "Unit_Price_Of_Gross__c" -> req?.listingC?.unitPriceOfGrossC
        "Unit_Price_Of_Saleable__c" -> req?.listingC?.unitPriceOfSaleableC
        "Building_Age__c" -> req?.custom?.buildingAgeC
        else -> null
    }

    /**
     * Each write is a safe-call chain, so when listingC, custom or selectUnitR is null, Kotlin
     * skips the assignment. A field not listed is not written either, and its edits stay only in
     * the EditText.
     */
    private fun setRange(field: String?, req: RequirementC?, value: List<BigDecimal?>) {
        when (field) {
            "Listed_Price__c" -> req?.listingC?.listedPriceC = value
            "Select_Unit__rGross__c" -> req?.listingC?.selectUnitR?.grossC = value
            "Select_Unit__rSaleable__c" -> req?.listingC?.selectUnitR?.saleableC = value
            "Unit_Price_Of_Gross__c" -> req?.listingC?.unitPriceOfGrossC = value
            "Unit_Price_Of_Saleable__c" -> req?.listingC?.unitPriceOfSaleableC = value
            "Building_Age__c" -> req?.custom?.buildingAgeC = value
        }
    }

    /**
     * The unit chosen for an area or unit-price row; Listed_Price__c and Building_Age__c have
     * none.
     */
    private fun measure(field: String?, req: RequirementC?): String? = when (field) {
        "Select_Unit__rGross__c" -> req?.listingC?.selectUnitR?.grossMeasureC
        "Select_Unit__rSaleable__c" -> req?.listingC?.selectUnitR?.saleableMeasureC
        "Unit_Price_Of_Gross__c" -> req?.listingC?.grossUnitPriceMeasureC
        "Unit_Price_Of_Saleable__c" -> req?.listingC?.saleableUnitPriceMeasureC
        else -> null
    }

    /** The values a multiple-choice row holds (ids, or counts for the room fields). */
    private fun multiValues(field: String?, req: RequirementC?): List<Any>? = when (field) {
        "Location__c" -> req?.listingC?.selectPropertyR?.locationC
        "Facilities__c" -> req?.listingC?.facilitiesC
        "Select_Property__rFacilities__c" -> req?.listingC?.selectPropertyR?.facilitiesC
        "Select_Tower__rFacilities__c" -> req?.listingC?.selectTowerR?.facilitiesC
        "Furnishing_Type__c" -> req?.listingC?.furnishingTypeC
        "Tags__c" -> req?.listingC?.tagsC
        "Select_Unit__rProperty_Type__c" -> req?.listingC?.selectUnitR?.propertyTypeC
        "Select_Property__rTransportation__c" -> req?.listingC?.selectPropertyR?.transportationC
        "Select_Unit__rView_Types__c" -> req?.listingC?.selectUnitR?.viewTypesC
        "Select_Unit__rFeatures__c" -> req?.listingC?.selectUnitR?.featuresC
        "Select_Unit__rHelpers_Room__c" -> req?.listingC?.selectUnitR?.helpersRoomC
        "Listing_SA_Type__c" -> req?.listingC?.listingSaTypeC
        "Select_Unit__rLiving_Room__c" -> req?.listingC?.selectUnitR?.livingRoomC
        "Select_Unit__rBalcony__c" -> req?.listingC?.selectUnitR?.balconyC
        "Select_Unit__rBedroom__c" -> req?.listingC?.selectUnitR?.bedroomC
        "Select_Unit__rBathroom__c" -> req?.listingC?.selectUnitR?.bathroomC
        else -> null
    }

    /** Writes back the values a multiple-choice row holds. */
    @Suppress("UNCHECKED_CAST")
    private fun setMulti(field: String?, req: RequirementC?, values: List<Any>) {
        // A fresh mutable copy of values. Because of erasure the cast is unchecked, so an element
        // of the wrong type only fails later, when it is read as the field's type.
        fun <T> list() = values.toMutableList() as MutableList<T>
        // Read once for the selectUnitR branches; it is null when listingC or selectUnitR is.
        val unit = req?.listingC?.selectUnitR
        when (field) {
            "Location__c" -> req?.listingC?.selectPropertyR?.locationC = list()
            "Facilities__c" -> req?.listingC?.facilitiesC = list()
            "Select_Property__rFacilities__c" -> req?.listingC?.selectPropertyR?.facilitiesC = list()
            "Select_Tower__rFacilities__c" -> req?.listingC?.selectTowerR?.facilitiesC = list()
            "Furnishing_Type__c" -> req?.listingC?.furnishingTypeC = list()
            "Tags__c" -> req?.listingC?.tagsC = list()
            "Select_Unit__rProperty_Type__c" -> unit?.propertyTypeC = list()
            "Select_Property__rTransportation__c" -> req?.listingC?.selectPropertyR?.transportationC = list()
            "Select_Unit__rView_Types__c" -> unit?.viewTypesC = list()
            "Select_Unit__rFeatures__c" -> unit?.featuresC = list()
            "Select_Unit__rHelpers_Room__c" -> unit?.helpersRoomC = list()
            "Listing_SA_Type__c" -> req?.listingC?.listingSaTypeC = list()
            "Select_Unit__rLiving_Room__c" -> unit?.livingRoomC = list()
            "Select_Unit__rBalcony__c" -> unit?.balconyC = list()
            "Select_Unit__rBedroom__c" -> unit?.bedroomC = list()
            "Select_Unit__rBathroom__c" -> unit?.bathroomC = list()
        }
    }

    /** The label of one chosen value, from the pick list that the field's dialog offers. */
    private fun label(field: String?, value: Any): String {
        // Values arrive as Any (ids or room counts), so they are compared as strings. A value with
        // no match, or a field with no list here, shows as that string; for example, a bedroom
        // count of 3 shows "3".
        val id = value.toString()
        // Location__c shows label and Furnishing_Type__c matches on value; every other listed
        // field matches on id and shows valueC.
        return when (field) {
            "Location__c" -> locations.firstOrNull { it.id == id }?.label
            "Facilities__c" -> facilitiesList.firstOrNull { it.id == id }?.valueC
            "Select_Property__rFacilities__c" -> propertyFacilities.firstOrNull { it.id == id }?.valueC
            "Select_Tower__rFacilities__c" -> towerFacilities.firstOrNull { it.id == id }?.valueC
            "Furnishing_Type__c" -> furnishingTypes.firstOrNull { it.value == id }?.label
            "Tags__c" -> contactTags.firstOrNull { it.id == id }?.valueC
            "Select_Unit__rProperty_Type__c" -> propertyTypes.firstOrNull { it.id == id }?.valueC
            "Select_Property__rTransportation__c" -> transportations.firstOrNull { it.id == id }?.valueC
            "Select_Unit__rView_Types__c" -> viewTypes.firstOrNull { it.id == id }?.valueC
            "Select_Unit__rFeatures__c" -> featureList.firstOrNull { it.id == id }?.valueC
            else -> null
        } ?: id
    }

    /**
     * Order matters for reused views: titles first, then all containers hidden, then the one for
     * key.type shown. A type not listed below shows only its title.
     */
    override fun convert(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        val key = item.key
        val req = item.value
        // group-title rows use tv_group_title instead, and switch rows show their label in tvName.
        holder.setGone(R.id.tvTitle, key.type == "group-title" || key.type == "switch")
        holder.setText(R.id.tvTitle, key.label)
        holder.setGone(R.id.tv_group_title, key.type != "group-title")
        holder.setText(R.id.tv_group_title, key.label)
        // Item views are reused, so every container is hidden first; otherwise a container left
        // from an earlier row of another type would still show.
        for (id in intArrayOf(R.id.viewInterval, R.id.viewSelect, R.id.viewSelectGroup, R.id.viewSelectDate,
            R.id.viewInput, R.id.viewInputSearch, R.id.viewRecycle, R.id.viewSwitch)) holder.setGone(id, true)
        when (key.type) {
            "text", "keyword", "lookup" -> bindSearch(holder, item)
            "number-range" -> bindRange(holder, item)
            "select" -> {
                holder.setGone(R.id.viewSelect, false)
                // Only these two select fields get text; any other shows empty.
                val text = when (key.field) {
                    "CurrencyIsoCode" -> currencies.firstOrNull { it.value == req?.listingC?.currencyIsoCode }?.label
                    "Select_Unit__rFacing__c" -> facingList.firstOrNull { it.id == req?.listingC?.selectUnitR?.facingC }?.valueC
                    else -> null
                }
                val tvSelect = holder.getView<TextView>(R.id.tvSelect)
                tvSelect.text = StringUtil.isEmptyValue(text)
                tvSelect.hint = key.hint
                // The dialog gets the text read at bind time, and any select field other than
                // CurrencyIsoCode opens the facing dialog.
                tvSelect.setOnClickListener {
                    if (key.field == "CurrencyIsoCode") listener.showCurrencyDialog(item, text)
                    else listener.showFacingDialog(item, text)
                }
            }
            "date" -> {
                holder.setGone(R.id.viewSelect, false)
                val tvDate = holder.getView<AppCompatTextView>(R.id.tvSelect)
                // The holder, seeded with sSDC or an empty string, goes to the click listener, so
                // the listener and this bind share one holder.
                val date = Ref.ObjectRef<String>().apply { element = req?.listingC?.sSDC ?: "" }
                tvDate.text = date.element
                tvDate.hint = key.hint
                // A row with no requirement gets no new listener.
                item.value?.let { tvDate.setOnClickListener(DatePickerClickListener(this, date, tvDate, item)) }
            }
            "radio" -> {
                holder.setGone(R.id.viewRecycle, false)
                // Each case yields the choices and the value to mark checked. Listing_Type__c maps
                // Purchase to Sale, so a requirement holding Purchase checks the Sale choice;
                // other values pass unchanged. A field not listed gets key.radioData with nothing
                // checked.
                val (rows, checked) = when (key.field) {
                    "Segment__c" -> segments to req?.listingC?.segmentC
                    "Select_Tower__rTower_Type__c" -> towerTypes to req?.listingC?.selectTowerR?.towerTypeC
                    "Listing_Type__c" -> (key.radioData ?: listOf()) to req?.listingC?.listingTypeC?.let { if (it == "Purchase") "Sale" else it }
                    "New_Development__c" -> (key.radioData ?: listOf()) to req?.listingC?.selectPropertyR?.newDevelopmentC
                    else -> (key.radioData ?: listOf()) to null
                }
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                // A new layout manager and RadioAdapter are set on every bind, over a copy of
                // rows.
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = RadioAdapter(R.layout.adapter_radio, item, false, rows.toMutableList(), checked)
            }
            "location-multiple", "facilities-multiple", "checkbox-list", "select-group" -> bindMultiple(holder, item)
            "switch" -> {
                holder.setGone(R.id.viewSwitch, false)
                holder.setText(R.id.tvName, key.label)
                val box = holder.getView<CheckBox>(R.id.filter_switch)
                // Removing the old listener first means setting isChecked can't fire a listener
                // left from an earlier bind and write into that row's requirement.
                box.setOnCheckedChangeListener(null)
                // Checked only when primaryAgentOnly is true; null shows unchecked.
                box.isChecked = req?.custom?.primaryAgentOnly == true
                box.setOnCheckedChangeListener(PrimaryAgentCheckListener(item))
            }
        }
    }

    private fun bindSearch(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        holder.setGone(R.id.viewInputSearch, false)
        val etInput = holder.getView<AppCompatEditText>(R.id.etInputSearch)
        // For agent rows the name comes from owners, so it stays empty until setOwners has run and
        // the row is rebound.
        etInput.setText(StringUtil.isEmptyValue(searchText(item.key.field, item.value)))
        // searchHint is used when set; hint is the fallback when it is null.
        etInput.hint = item.key.searchHint ?: item.key.hint
        // Empty input does nothing; the keyboard's done action and a tap on llSearch run the same
        // check.
        val search = { if (etInput.text.toString().isNotEmpty()) listener.onInputChanged(item, etInput) }
        etInput.setOnDoneAction(search)
        holder.getView<android.view.View>(R.id.llSearch).setOnClickListener { search() }
    }

    private fun bindRange(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        holder.setGone(R.id.viewInterval, false)
        val field = item.key.field
        val values = range(field, item.value)
        // Index 0 is the minimum and 1 the maximum, matching the positions in the range list.
        val ends = listOf(holder.getView<AppCompatEditText>(R.id.etMin), holder.getView<AppCompatEditText>(R.id.etMax))
        holder.setGone(R.id.tvTipsRange, true)
        ends.forEachIndexed { index, et ->
            (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
            // toPlainString avoids exponent form, so 1E+3 shows as 1000; a missing end shows
            // empty.
            et.setText(values?.getOrNull(index)?.toPlainString() ?: "")
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The range is read again on each edit instead of taken from the bind, so the
                    // other end's latest value is kept. With no range, typing 500 in max gives
                    // [null, null], then [null, 500]. Text that isn't a number, including empty
                    // text, sets that end to null.
                    val list = (range(field, item.value) ?: listOf(null, null)).toMutableList()
                    while (list.size < 2) list.add(null)
                    list[index] = s.toString().toBigDecimalOrNull()
                    setRange(field, item.value, list)
                }
            }
            et.addTextChangedListener(watcher)
            // Kept for the next bind of this view to remove.
            et.tag = watcher
        }
        // Rows flagged isMeasure also show the unit picker in viewSelect, which stays hidden
        // otherwise; its dialog gets the unit read at bind time.
        if (item.key.isMeasure) {
            holder.setGone(R.id.viewSelect, false)
            val unit = measure(field, item.value)
            val tvSelect = holder.getView<TextView>(R.id.tvSelect)
            tvSelect.text = StringUtil.isEmptyValue(unit)
            tvSelect.setOnClickListener { listener.showUnitMeasureDialog(item, unit) }
        }
    }

    private fun bindMultiple(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        holder.setGone(R.id.viewSelectGroup, false)
        val field = item.key.field
        // Values whose string form StringUtil.isEmpty reports empty are dropped, and chip
        // positions index this filtered list.
        val values = multiValues(field, item.value)?.filterNot { StringUtil.isEmpty(it.toString()) }
        holder.setText(R.id.tvSelectGroupTips, item.key.hint)
        // The picks as chips; a chip's x takes its value off the requirement.
        val chips = MultipleCloseAdapter(values.orEmpty().map { label(field, it) }, null)
        // Removing chip p writes the filtered list without p, so blank entries go too: ["a", "",
        // "b"] filters to ["a", "b"], and removing chip 0 stores ["b"]. Chips come from
        // values.orEmpty(), so values is non-null once a chip exists. Every row is then rebound.
        chips.setOnItemChildClickListener { _, _, p ->
            setMulti(field, item.value, values!!.filterIndexed { i, _ -> i != p })
            notifyDataSetChanged()
        }
        holder.getView<RecyclerView>(R.id.rvData).apply { layoutManager = MyFlexboxLayoutManager(context); adapter = chips }
        // The count line shows only for a key with multipleLimit. For example, 2 picks with a
        // limit of 5 pass "2" and "5" to item_select_max_limit, and no picks count as 0.
        holder.setGone(R.id.tvTips, item.key.multipleLimit == null)
        if (item.key.multipleLimit != null) holder.setText(R.id.tvTips,
            context.getString(R.string.item_select_max_limit, "${values?.size ?: 0}", "${item.key.multipleLimit}"))
        // The list each dialog gets depends on the type, as the listener's methods note; the last
        // branch passes the raw filtered values.
        holder.getView<android.view.View>(R.id.llImg).setOnClickListener {
            when (item.key.type) {
                "location-multiple" -> listener.showLocationDialog(item, values?.map { label(field, it) })
                "facilities-multiple" -> listener.showFacilitiesDialog(item, values?.map { it.toString() })
                else -> listener.showMultiSelectDialog(item, values, item.key.type ?: "")
            }
        }
    }

    companion object {
        /**
         * Lets code outside the adapter reach the adapter's context.
         */
        fun getContext(adapter: OppoNeedAnalysisAdapter): Context = adapter.context
    }
}
