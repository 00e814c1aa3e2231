/*
 * Binds each row of the property and phase forms to one field of the row's value object, choosing
 * the section from the key's type and the model property from the key's field name. convert hides
 * every section, shows the matching one and fills it from the model. Text, number and switch edits
 * are written back at once and reported through onValueChange. Selects, location, facilities,
 * images and files are passed to the screen through the listener. Labels for select and multi-pick
 * rows come from lists the screen hands in through the set...List methods and setLocations before
 * rows are bound; if a list is missing, the label is blank or shows raw ids.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.properties.R
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.ItemSwimmingPoolBean
import com.priratec.properties.bean.request.SavePhaseReq
import java.math.BigDecimal

/**
 * The rows of the property and phase forms: one row per field of the form's json, drawn by its
 * type (text, keyword, textarea, number, switch, select, checkbox-list, location, date,
 * facilities, image, file). What a row edits is written into the shared [SavePhaseReq]; picks are handed to
 * the screen through [ItemListener].
 */
class CreatePhaseAdapter(private val listener: ItemListener) :
    BaseAdapter<ItemPhaseBean>(R.layout.item_create_phase) {

    interface ItemListener {
        fun onLookupSearch(item: ItemPhaseBean, et: AppCompatEditText)
        fun onSelectLocation(item: ItemPhaseBean, selectContents: List<String>?)
        fun onSelectSingle(item: ItemPhaseBean, selectContent: String?)
        fun onSelectMultiple(item: ItemPhaseBean, selectContents: List<*>?, type: String)
        fun onSelectFile(itemValue: ItemPhaseBean?)
        fun onSelectImage(itemValue: ItemPhaseBean?, maxCount: Int)
        /**
         * Receives the row's whole value object after each text, number or switch edit.
         */
        fun onValueChange(itemValue: SavePhaseReq?)
        fun onSelectFacilities(item: ItemPhaseBean, selectContents: List<String>?)
    }

    private var isCreate = true
    private var locations = listOf<Location>()
    /**
     * Pick lists keyed by the field name they label. Each setter fills one key, and select and
     * multi-pick rows look up their labels by key.field.
     */
    private val pickLists = mutableMapOf<String, List<PickListData>>()

    fun setCreate(create: Boolean) { isCreate = create }
    fun setLocations(list: List<Location>) { locations = list }
    fun setTransportationList(list: List<PickListData>) { pickLists["Transportation__c"] = list }
    fun setTagsList(list: List<PickListData>) { pickLists["Tags__c"] = list }
    fun setWaterSourceList(list: List<PickListData>) { pickLists["WaterSource__c"] = list }
    fun setFacilitiesList(list: List<PickListData>) { pickLists["Facilities__c"] = list }
    fun setBuildingPermitList(list: List<PickListData>) { pickLists["Building_Permit__c"] = list }
    fun setDeveloperList(list: List<PickListData>) { pickLists["Developer__c"] = list }
    fun setTitleList(list: List<PickListData>) { pickLists["Title__c"] = list }
    fun setElectricityCapacityList(list: List<PickListData>) { pickLists["Electricity_Capacity__c"] = list }
    fun setBuildingStyleList(list: List<PickListData>) { pickLists["Building_Style__c"] = list }

    /**
     * Every section container of the row layout. All of them are hidden on each bind before the
     * one for the type is shown, so recycled rows carry no section over.
     */
    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemPhaseBean) {
        val key = item.key ?: return
        // Switch rows draw their label in tvName, so the common title block is hidden only for
        // them.
        holder.setGone(R.id.llTitle, key.type == "switch")
        holder.setText(R.id.tvTitle, key.label)
        holder.setGone(R.id.tvMustIcon, !key.isMeasure)
        holder.setGone(R.id.tv_tooltips, key.toolTips.isNullOrEmpty())
        holder.setText(R.id.tv_tooltips, key.toolTips)
        sections.forEach { holder.setGone(it, true) }
        when (key.type) {
            "text" -> {
                holder.setVisible(R.id.viewInput, true)
                // textOf gives the stored text for the field, or null (shown as empty) for a field
                // it does not list.
                bindEdit(holder.getView(R.id.etInput), item, textOf(item))
                // The street address can be picked on the map too, which hands it back to the form.
                holder.setGone(R.id.viewLocationMap, key.field != "Street_Address__c")
                // The listener is attached on every text row, but the view is shown only for the
                // street address.
                holder.getView<android.view.View>(R.id.viewLocationMap).setOnClickListener(LocationMapClickListener(item))
            }
            "textarea" -> {
                holder.setVisible(R.id.viewInputArea, true)
                bindEdit(holder.getView(R.id.etInputArea), item, textOf(item))
            }
            "number" -> {
                holder.setVisible(R.id.viewInputDealNum, true)
                val et = holder.getView<EditText>(R.id.etNumber)
                // toPlainString keeps a value such as 1E+2 from showing in exponent form.
                bindEdit(et, item, numberOf(item)?.toPlainString())
                // Both buttons step from the stored number, not from the text in the box.
                holder.getView<android.view.View>(R.id.tvSub).setOnClickListener { step(et, item, -1) }
                holder.getView<android.view.View>(R.id.tvAdd).setOnClickListener { step(et, item, 1) }
            }
            "keyword" -> {
                holder.setVisible(R.id.viewInputSearch, true)
                val et = holder.getView<AppCompatEditText>(R.id.etInputSearch)
                (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                et.setText(item.value?.estateManagementCName)
                et.tag = EstateCompanyTextWatcher(item).also { et.addTextChangedListener(it) }
                // Returning true only for the search action consumes it; other editor actions keep
                // their default handling.
                et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) listener.onLookupSearch(item, et)
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }
            }
            "switch" -> {
                holder.setVisible(R.id.viewSwitch, true)
                holder.setText(R.id.tvName, key.label)
                holder.setGone(R.id.tvSwitchMustIcon, !key.isMeasure)
                val box = holder.getView<CheckBox>(R.id.filter_switch)
                // The recycled listener is dropped first, so setting isChecked here does not write
                // into the previous row's item.
                box.setOnCheckedChangeListener(null)
                // switchOf gives false for a missing value or an unlisted field.
                box.isChecked = switchOf(item)
                box.setOnCheckedChangeListener { _, checked -> setSwitch(item, checked) }
            }
            "select" -> {
                holder.setVisible(R.id.viewSelect, true)
                // The stored id is shown by its label from the field's pick list. An id not in the
                // list, or a list not yet set, shows as empty.
                val id = selectedOf(item)
                holder.setText(R.id.tvSelect, pickLists[key.field]?.firstOrNull { it.id == id }?.valueC ?: "")
                // The current id, possibly null, is passed to the screen, which handles the pick.
                holder.getView<android.view.View>(R.id.viewSelect).setOnClickListener { listener.onSelectSingle(item, id) }
            }
            "checkbox-list", "facilities" -> {
                holder.setVisible(R.id.viewRVForAdd, true)
                // The stored value is a list of ';'-separated ids. With "a;b" and a list giving a
                // the label Pool, the row reads "Pool, b", because an unknown id is shown raw.
                // With no ids, the hint is shown.
                val ids = selectedOf(item)?.split(";")?.filter { it.isNotEmpty() } ?: emptyList()
                val labels = ids.map { id -> pickLists[key.field]?.firstOrNull { it.id == id }?.valueC ?: id }
                holder.setText(R.id.tvSelectGroupTips, if (labels.isEmpty()) key.hint else labels.joinToString(", "))
                holder.getView<android.view.View>(R.id.viewRVForAdd).setOnClickListener {
                    // Facilities go to their own callback. Other multi-pick fields pass a mutable
                    // copy of the ids together with the field name.
                    if (key.type == "facilities") listener.onSelectFacilities(item, ids)
                    else listener.onSelectMultiple(item, ids.toMutableList(), key.field)
                }
            }
            "location" -> {
                holder.setVisible(R.id.viewSelect, true)
                // Here locationC holds one id, shown by the label of the matching entry from
                // setLocations, or empty if none matches.
                val id = item.value?.locationC
                holder.setText(R.id.tvSelect, locations.firstOrNull { it.id == id }?.label ?: "")
                holder.getView<android.view.View>(R.id.viewSelect).setOnClickListener {
                    // A null or empty id is passed as an empty list; any other id is passed as a
                    // one-element list.
                    listener.onSelectLocation(item, listOfNotNull(id?.takeIf { it.isNotEmpty() }))
                }
            }
            "date" -> holder.bindDateRow(item.value?.buildingDateC, { shown, select -> BuildingDateClearClickListener(shown, select, item) }) {
                item.value?.buildingDateC = it
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            "image" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                holder.getView<android.view.View>(R.id.rlAddUploadFile).setOnClickListener {
                    // Without a multipleLimit on the key, the screen is asked for at most 5
                    // images.
                    listener.onSelectImage(item, key.multipleLimit ?: 5)
                }
            }
            "file" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                holder.getView<android.view.View>(R.id.rlAddUploadFile).setOnClickListener { listener.onSelectFile(item) }
            }
            "swimming-pool" -> {
                // The pools, edited on their rows; every change sets the JSON and the count the validator checks.
                holder.setVisible(R.id.viewRecycle, true)
                // A row with no value returns from convert here, showing only the empty recycle
                // section.
                val v = item.value ?: return
                // The parsed pools are copied into a new list that the callback and the add button
                // below both use.
                val pools = v.getSwimmingPoolDetailC()?.toMutableList() ?: mutableListOf()
                val rv = holder.getView<RecyclerView>(R.id.recyclerView).apply { layoutManager = LinearLayoutManager(context) }
                val changed = object : SwimmingPoolAdapter.SwimmingPoolListener {
                    override fun onListChanged(isNotifyChange: Boolean, newListStr: String) {
                        v._swimmingPoolDetailC = newListStr
                        // The count is taken from `pools`, so it follows entries added through the
                        // add button.
                        v.numberOfSwimmingPoolC = BigDecimal(pools.size)
                        // The list is redrawn only when the caller asks for it.
                        if (isNotifyChange) rv.adapter?.notifyDataSetChanged()
                    }
                }
                // A new adapter is built over the current pools on each bind.
                rv.adapter = SwimmingPoolAdapter(changed).apply { setNewInstance(pools) }
                holder.setText(R.id.tvRecycleAdd, R.string.propcreate_add_pool)
                holder.setVisible(R.id.tvRecycleAdd, true)
                holder.getView<android.view.View>(R.id.tvRecycleAdd).setOnClickListener {
                    // A blank pool is appended and the re-serialised list is reported with a
                    // redraw, so two pools become three and numberOfSwimmingPoolC becomes 3.
                    pools.add(ItemSwimmingPoolBean())
                    changed.onListChanged(true, Gson().toJson(pools))
                }
            }
        }
    }

    /** Recycled rows keep their watcher in the view's tag, so it is taken off before the text is set. */
    private fun bindEdit(et: EditText, item: ItemPhaseBean, text: String?) {
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The new watcher is attached only after this call, so showing the stored value neither
        // stores it again nor reports it.
        et.setText(text ?: "")
        // A fresh name watcher is made on each bind, and its afterTextChanged runs on every edit.
        val names = PhaseNameTextWatcher(item)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The name watcher runs first, then setValue, then onValueChange, so the screen is
            // handed the value object after this edit has been stored.
            override fun afterTextChanged(s: Editable?) {
                s?.let(names::afterTextChanged)
                setValue(item, s?.toString() ?: "")
                listener.onValueChange(item.value)
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    private fun step(et: EditText, item: ItemPhaseBean, by: Int) {
        // The step starts from the stored number, or 0 if there is none, and a result below zero
        // is dropped. For example, 0 minus one stays 0 and 4 plus one becomes 5.
        val next = (numberOf(item) ?: BigDecimal.ZERO).add(BigDecimal(by))
        // setText fires the row's watcher, which stores and reports the new number, so the next
        // step starts from it.
        if (next.signum() >= 0) et.setText(next.toPlainString())
    }

    /**
     * Fields read into text and textarea rows; any other field shows empty.
     */
    private fun textOf(item: ItemPhaseBean): String? = item.value?.run {
        when (item.key?.field) {
            "Name" -> name
            "Local_Name__c" -> localNameC
            "Street_Address__c" -> streetAddressC
            "Phase__c" -> phaseC
            "Phase_Local_Name__c" -> phaseLocalNameC
            "Post_Code__c" -> postCodeC
            "Description__c" -> descriptionC
            else -> null
        }
    }

    /**
     * Fields read into number rows; any other field shows empty and steps from 0.
     */
    private fun numberOf(item: ItemPhaseBean): BigDecimal? = item.value?.run {
        when (item.key?.field) {
            "Number_of_Blocks__c" -> numberOfBlocksC
            "Number_of_Units__c" -> numberOfUnitsC
            "Distance_To_Transportation__c" -> distanceToTransportationC
            "Distance_To_Ocean__c" -> distanceToOceanC
            "Distance_To_Airport__c" -> distanceToAirportC
            "Distance_To_International_School__c" -> distanceTolernationalSchoolC
            else -> null
        }
    }

    private fun setValue(item: ItemPhaseBean, text: String) {
        val v = item.value ?: return
        // The number is parsed from the trimmed text: " 12 " stores 12, while empty or non-numeric
        // text stores null. Text fields keep the untrimmed text.
        val number = text.trim().toBigDecimalOrNull()
        when (item.key?.field) {
            "Street_Address__c" -> v.streetAddressC = text
            "Post_Code__c" -> v.postCodeC = text
            "Description__c" -> v.descriptionC = text
            "Number_of_Blocks__c" -> v.numberOfBlocksC = number
            "Number_of_Units__c" -> v.numberOfUnitsC = number
            "Distance_To_Transportation__c" -> v.distanceToTransportationC = number
            "Distance_To_Ocean__c" -> v.distanceToOceanC = number
            "Distance_To_Airport__c" -> v.distanceToAirportC = number
            "Distance_To_International_School__c" -> v.distanceTolernationalSchoolC = number
        }
    }

    /**
     * Both a null value and an unlisted field give false.
     */
    private fun switchOf(item: ItemPhaseBean): Boolean = item.value?.run {
        when (item.key?.field) {
            "New_Development__c" -> newDevelopmentC
            "Is_New_Launch__c" -> isNewLaunchC
            "Pet_Friendly__c" -> petFriendlyC
            else -> false
        }
    } ?: false

    private fun setSwitch(item: ItemPhaseBean, checked: Boolean) {
        val v = item.value ?: return
        when (item.key?.field) {
            "New_Development__c" -> v.newDevelopmentC = checked
            "Is_New_Launch__c" -> v.isNewLaunchC = checked
            "Pet_Friendly__c" -> v.petFriendlyC = checked
        }
        // The screen is told after each switch change, with the whole value object.
        listener.onValueChange(v)
    }

    /**
     * Returns the raw stored value: a single id for the select fields, or a ';'-separated list of
     * ids for the multi-pick fields.
     */
    private fun selectedOf(item: ItemPhaseBean): String? = item.value?.run {
        when (item.key?.field) {
            "Building_Permit__c" -> buildingPermitC
            "Developer__c" -> developerC
            "Title__c" -> titleC
            "Electricity_Capacity__c" -> electricityCapacityC
            "Building_Style__c" -> buildingStyleC
            "Transportation__c" -> transportationC
            "Tags__c" -> tagsC
            "WaterSource__c" -> waterSourceC
            "Facilities__c" -> facilitiesC
            else -> null
        }
    }
}
