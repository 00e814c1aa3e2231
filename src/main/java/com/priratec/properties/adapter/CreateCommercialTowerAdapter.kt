/*
 * Binds each field row of the commercial tower form by field type on a shared row layout. Every
 * section is hidden first and only the one for that type is shown. Text, textarea and number
 * inputs write into the item's commercialTower through a watcher kept in the view's tag, and
 * switches write directly. Select, keyword, checkbox-list, image and file rows show the stored
 * value but hand the pick itself to the listener. Labels for select and checkbox-list rows come
 * from choice lists that the screen supplies, keyed by field api name.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.properties.R
import com.priratec.properties.bean.request.CreateCommercialTowerReqBean
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import java.math.BigDecimal

/**
 * The rows of the commercial tower form: one row per field of its json, drawn by type (text,
 * textarea, number, switch, select, keyword, date, checkbox-list, image, file). Edits are written into
 * the request's commercialTower; picks and searches go to the screen through [ItemActionListener].
 */
class CreateCommercialTowerAdapter(private val listener: ItemActionListener) :
    BaseAdapter<ItemCommercialTowerBean>(R.layout.item_create_phase) {

    /**
     * Rows hand their item to these callbacks for picking, searching and uploading; the adapter
     * keeps no result of its own.
     */
    interface ItemActionListener {
        fun onRefresh()
        fun onSelectClick(item: ItemCommercialTowerBean, selectContent: String?)
        fun onLookupSearch(item: ItemCommercialTowerBean, et: AppCompatEditText)
        /**
         * selectContents is a fresh copy of the row's stored ids, so changing it does not touch
         * the model.
         */
        fun onMultiSelect(item: ItemCommercialTowerBean, selectContents: MutableList<String>?)
        fun onFileSelect(itemValue: ItemCommercialTowerBean)
        /**
         * maxCount is the field's multipleLimit, or 5 when that is null.
         */
        fun onPickImages(itemValue: ItemCommercialTowerBean, maxCount: Int)
    }

    private var isCreate = true
    /**
     * pickLists map an id to its valueC and rowLists map an id to its label. A select row tries
     * pickLists, then rowLists, then shows the raw id.
     */
    private val pickLists = mutableMapOf<String, List<PickListData>>()
    private val rowLists = mutableMapOf<String, List<DefaultFilterRow>>()

    fun setIsCreate(create: Boolean) { isCreate = create }
    /**
     * Setting a list does not redraw anything, so rows bound earlier keep their old labels until
     * they are rebound.
     */
    fun setFacilityList(list: List<PickListData>) { pickLists["Facilities__c"] = list }
    fun setDeveloperList(list: List<PickListData>) { pickLists["Developer_New__c"] = list }
    fun setBuildingGradeList(list: List<PickListData>) { pickLists["Building_Grade__c"] = list }
    fun setUnitOfMeasurementList(list: List<DefaultFilterRow>) { rowLists["Unit_Of_Measurement__c"] = list }
    fun setCurrencyList(list: List<DefaultFilterRow>) { rowLists["CurrencyIsoCode"] = list }
    fun setSaleOrLeaseList(list: List<DefaultFilterRow>) { rowLists["Sale_Or_Lease__c"] = list }
    fun setBuildingDecoList(list: List<DefaultFilterRow>) { rowLists["Building_Deco__c"] = list }
    fun setFloorSystemList(list: List<DefaultFilterRow>) { rowLists["Floor_System__c"] = list }
    fun setManagementTypeList(list: List<DefaultFilterRow>) { rowLists["ManagementType__c"] = list }

    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemCommercialTowerBean) {
        val key = item.key ?: return
        val tower = item.value?.commercialTower
        // A switch row shows its label inside the switch section, so the shared title is hidden
        // for it.
        holder.setGone(R.id.llTitle, key.type == "switch")
        holder.setText(R.id.tvTitle, key.label)
        holder.setGone(R.id.tvMustIcon, !key.isMeasure)
        // The tooltip shows only when the field has non-empty toolTips.
        holder.setGone(R.id.tv_tooltips, key.toolTips.isNullOrEmpty())
        holder.setText(R.id.tv_tooltips, key.toolTips)
        // All sections are hidden first, so a recycled row never keeps the section of its previous
        // field type.
        sections.forEach { holder.setGone(it, true) }
        when (key.type) {
            "text" -> {
                holder.setVisible(R.id.viewInput, true)
                bindEdit(holder.getView(R.id.etInput), item, tower?.let { textOf(it, key.field) })
                // The street address can be picked on the map too, which hands it back to the form.
                holder.setGone(R.id.viewLocationMap, key.field != "Street_Address__c")
                // Only the Street_Address__c row shows the map button, though every text row gets
                // the listener.
                holder.getView<android.view.View>(R.id.viewLocationMap).setOnClickListener(LocationMapClickListener(item))
            }
            "textarea" -> {
                holder.setVisible(R.id.viewInputArea, true)
                bindEdit(holder.getView(R.id.etInputArea), item, tower?.let { textOf(it, key.field) })
            }
            "number" -> {
                holder.setVisible(R.id.viewInputDealNum, true)
                val et = holder.getView<EditText>(R.id.etNumber)
                bindEdit(et, item, tower?.let { numberOf(it, key.field) }?.toPlainString())
                // Minus and plus step from the model's stored number, not the text on screen.
                // setText then runs the watcher, which writes the new value back. For example,
                // stored 3 becomes 2, and null is treated as 0, so plus gives 1.
                holder.getView<View>(R.id.tvSub).setOnClickListener { step(et, tower, key.field, -1) }
                holder.getView<View>(R.id.tvAdd).setOnClickListener { step(et, tower, key.field, 1) }
            }
            "switch" -> {
                holder.setVisible(R.id.viewSwitch, true)
                holder.setText(R.id.tvName, key.label)
                holder.setGone(R.id.tvSwitchMustIcon, !key.isMeasure)
                val box = holder.getView<CheckBox>(R.id.filter_switch)
                // The old listener is cleared before isChecked is set, so restoring a recycled
                // row's state does not write into the previous item.
                box.setOnCheckedChangeListener(null)
                // Fields other than these two always show unchecked, and toggling them stores
                // nothing.
                box.isChecked = when (key.field) {
                    "Is_Strata__c" -> tower?.isStrataC == true
                    "Highlight__c" -> tower?.highlightC == true
                    else -> false
                }
                box.setOnCheckedChangeListener { _, checked ->
                    when (key.field) {
                        "Is_Strata__c" -> tower?.isStrataC = checked
                        "Highlight__c" -> tower?.highlightC = checked
                    }
                }
            }
            "select" -> {
                holder.setVisible(R.id.viewSelect, true)
                val id = tower?.let { selectedOf(it, key.field) }
                // With a stored id "x" and a pick entry x whose valueC is "Grade", the row shows
                // "Grade". With no match in either map, it shows "x". With no id, it shows empty.
                val label = pickLists[key.field]?.firstOrNull { it.id == id }?.valueC
                    ?: rowLists[key.field]?.firstOrNull { it.id == id }?.label ?: id
                holder.setText(R.id.tvSelect, label ?: "")
                // The stored id is passed on so the picker can mark the current choice.
                holder.getView<View>(R.id.viewSelect).setOnClickListener { listener.onSelectClick(item, id) }
            }
            "keyword" -> {
                holder.setVisible(R.id.viewInputSearch, true)
                val et = holder.getView<AppCompatEditText>(R.id.etInputSearch)
                (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                // Any keyword field other than Building_Landlord__c shows the estate management
                // company name.
                et.setText(if (key.field == "Building_Landlord__c") tower?.buildingLandlordName else tower?.estateManagementCompanyName)
                et.tag = EmptyInputClearWatcher(item).also { et.addTextChangedListener(it) }
                // A lookup runs only on the keyboard's search action. Returning true consumes that
                // action, and other actions fall through to default handling.
                et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) listener.onLookupSearch(item, et)
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }
            }
            "date" -> holder.bindDateRow(tower?.buildingDateC, { shown, select -> BuildingDateClearClickListener(shown, select, item) }) {
                // The value from bindDateRow replaces buildingDateC as it is, and only this row
                // redraws.
                tower?.buildingDateC = it
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            "checkbox-list" -> {
                holder.setVisible(R.id.viewRVForAdd, true)
                // Stored ids are joined by ';' and empty pieces are dropped, so "a;b;" gives [a,
                // b] and null gives no ids.
                val ids = tower?.let { selectedOf(it, key.field) }?.split(";")?.filter { it.isNotEmpty() } ?: emptyList()
                // A label comes only from pickLists, falling back to the raw id.
                val labels = ids.map { id -> pickLists[key.field]?.firstOrNull { it.id == id }?.valueC ?: id }
                // Labels are joined with ", ", and the hint shows when nothing is picked.
                holder.setText(R.id.tvSelectGroupTips, if (labels.isEmpty()) key.hint else labels.joinToString(", "))
                holder.getView<View>(R.id.viewRVForAdd).setOnClickListener { listener.onMultiSelect(item, ids.toMutableList()) }
            }
            "image" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                // Image rows reuse the file section, with the same add button.
                holder.getView<View>(R.id.rlAddUploadFile).setOnClickListener { listener.onPickImages(item, key.multipleLimit ?: 5) }
            }
            "file" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                holder.getView<View>(R.id.rlAddUploadFile).setOnClickListener { listener.onFileSelect(item) }
            }
        }
    }

    /** Recycled rows keep their watcher in the view's tag, so it is taken off before the text is set. */
    private fun bindEdit(et: EditText, item: ItemCommercialTowerBean, text: String?) {
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The text is set while no watcher is attached, so loading a value writes nothing back.
        et.setText(text ?: "")
        val inputs = CommercialTowerInputWatcher(item)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let(inputs::afterTextChanged)
                // Every edit goes through setValue with the full current text.
                item.value?.commercialTower?.let { setValue(it, item.key?.field, s?.toString() ?: "") }
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    /**
     * Each step adds by to the stored value, or to 0 when nothing is stored.
     */
    private fun step(et: EditText, tower: CreateCommercialTowerReqBean?, field: String, by: Int) {
        val next = ((tower?.let { numberOf(it, field) }) ?: BigDecimal.ZERO).add(BigDecimal(by))
        // A step below zero is ignored, so minus on 0 leaves the text unchanged.
        if (next.signum() >= 0) et.setText(next.toPlainString())
    }

    /**
     * Fields that are not listed show empty text.
     */
    private fun textOf(t: CreateCommercialTowerReqBean, field: String): String? = when (field) {
        "Name" -> t.name
        "Local_Name__c" -> t.localNameC
        "Street_Address__c" -> t.streetAddressC
        "Post_Code__c" -> t.postCodeC
        "Remarks__c" -> t.remarksC
        "Description__c" -> t.descriptionC
        else -> null
    }

    /**
     * Only these fields use the number row; any other number field shows empty text and its steps
     * start from 0.
     */
    private fun numberOf(t: CreateCommercialTowerReqBean, field: String): BigDecimal? = when (field) {
        "Number_of_Floors__c" -> t.numberOfFloorsC
        "Ceiling_Height__c" -> t.ceilingHeightC
        "Typical_Floor_Area__c" -> t.typicalFloorAreaC
        "Stories_Above_Ground__c" -> t.storiesAboveGroundC
        "Passenger_Lift__c" -> t.passergerLiftC
        "Service_Lift__c" -> t.serviceLiftC
        "Cargo_Lift__c" -> t.cargoLiftC
        else -> null
    }

    private fun setValue(t: CreateCommercialTowerReqBean, field: String?, text: String) {
        // The trimmed text is parsed once but used only by the number fields, so "abc" clears a
        // number field to null. Text fields store the untrimmed text.
        val number = text.trim().toBigDecimalOrNull()
        // A field with no case here leaves the request unchanged.
        when (field) {
            "Street_Address__c" -> t.streetAddressC = text
            "Post_Code__c" -> t.postCodeC = text
            "Remarks__c" -> t.remarksC = text
            "Description__c" -> t.descriptionC = text
            "Number_of_Floors__c" -> t.numberOfFloorsC = number
            "Ceiling_Height__c" -> t.ceilingHeightC = number
            "Typical_Floor_Area__c" -> t.typicalFloorAreaC = number
            "Stories_Above_Ground__c" -> t.storiesAboveGroundC = number
            "Passenger_Lift__c" -> t.passergerLiftC = number
            "Service_Lift__c" -> t.serviceLiftC = number
            "Cargo_Lift__c" -> t.cargoLiftC = number
        }
    }

    /**
     * This returns the raw stored id. For Facilities__c it is a ';'-joined list of ids that the
     * checkbox-list row splits.
     */
    private fun selectedOf(t: CreateCommercialTowerReqBean, field: String): String? = when (field) {
        "Sale_Or_Lease__c" -> t.saleOrLeaseC
        "ManagementType__c" -> t.managementTypeC
        "Building_Grade__c" -> t.buildingGradeC
        "Unit_Of_Measurement__c" -> t.unitOfMeasurementC
        "Developer_New__c" -> t.developerC
        "Floor_System__c" -> t.floorSystemC
        "CurrencyIsoCode" -> t.currencyIsoCode
        "Building_Deco__c" -> t.buildingDecoC
        "Facilities__c" -> t.facilitiesC
        else -> null
    }
}
