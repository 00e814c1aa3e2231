/*
 * Binds each row of the residential tower form to one field of the row's value object, choosing
 * the section from the key's type and the property from the key's field name. convert hides every
 * section, shows the matching one and fills it from the model. Text and number edits are stored
 * through bindEdit and setValue, the switch writes isLiftC, and the tower type is handled by a
 * radio list adapter. Tags, facilities, images, files and keyword searches go to the screen
 * through the listener. The option lists must be set before binding for labels and radio choices
 * to appear.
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
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.properties.R
import com.priratec.properties.bean.ItemTowerBean
import java.math.BigDecimal

/**
 * The rows of the residential tower form: one row per field of its json, drawn by type (text,
 * textarea, number, switch, radio for the tower type, keyword, date, checkbox-list for the tags,
 * facilities, image, file). Edits are written into the shared SaveTowerReq; picks, searches and
 * uploads go to the screen through [OnItemActionListener].
 */
class CreateTowerAdapter(private val listener: OnItemActionListener) :
    BaseAdapter<ItemTowerBean>(R.layout.item_create_phase) {

    interface OnItemActionListener {
        fun onChooseImages(itemValue: ItemTowerBean?, maxCount: Int)
        fun onSelectTags(item: ItemTowerBean, selectContents: List<Any?>?, type: String)
        fun onSelectFacilities(item: ItemTowerBean, selectContents: List<String>?)
        fun onChooseFile(itemValue: ItemTowerBean?)
        fun onLookupSearch(item: ItemTowerBean, et: AppCompatEditText)
        fun onRefresh()
    }

    /**
     * Each setter replaces its list without a redraw, so rows already bound keep their labels
     * until they are bound again.
     */
    private var tagOptions = listOf<PickListData>()
    private var facilityOptions = listOf<PickListData>()
    private var towerTypeOptions = listOf<DefaultFilterRow>()

    fun setTagOptions(list: List<PickListData>) { tagOptions = list }
    fun setFacilityOptions(list: List<PickListData>) { facilityOptions = list }
    fun setTowerTypeOptions(list: List<DefaultFilterRow>) { towerTypeOptions = list }

    /**
     * Every section container of the row layout. All are hidden on each bind before the one for
     * the type is shown, so recycled rows carry no section over.
     */
    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemTowerBean) {
        val key = item.key ?: return
        val tower = item.value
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
                bindEdit(holder.getView(R.id.etInput), item, textOf(item))
                // The street address can be picked on the map too, which hands it back to the form.
                holder.setGone(R.id.viewLocationMap, key.field != "Street_Address__c")
                // The listener is attached on every text row, but the view is shown only for the
                // street address.
                holder.getView<android.view.View>(R.id.viewLocationMap).setOnClickListener(LocationClickListener(item))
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
            "switch" -> {
                holder.setVisible(R.id.viewSwitch, true)
                holder.setText(R.id.tvName, key.label)
                holder.setGone(R.id.tvSwitchMustIcon, !key.isMeasure)
                val box = holder.getView<CheckBox>(R.id.filter_switch)
                // The recycled listener is dropped first, so setting isChecked here does not write
                // into the previous row's item.
                box.setOnCheckedChangeListener(null)
                // A null value or a null isLiftC shows as unchecked.
                box.isChecked = tower?.isLiftC == true
                box.setOnCheckedChangeListener { _, checked -> tower?.isLiftC = checked }
            }
            "radio" -> {
                // The tower type is kept by its label.
                holder.setVisible(R.id.viewRecycle, true)
                holder.getView<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context)
                    // A new radio adapter is built on each bind from a copy of the tower type
                    // options and the current towerTypeC.
                    adapter = TowerRadioAdapter(R.layout.adapter_radio, item, false, towerTypeOptions.toMutableList(), tower?.towerTypeC)
                }
            }
            "keyword" -> {
                holder.setVisible(R.id.viewInputSearch, true)
                val et = holder.getView<AppCompatEditText>(R.id.etInputSearch)
                (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                et.setText(tower?.estateManagementCName)
                et.tag = EstateManagementTextWatcher(item).also { et.addTextChangedListener(it) }
                // Returning true only for the search action consumes it; other editor actions keep
                // their default handling.
                et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) listener.onLookupSearch(item, et)
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }
            }
            "date" -> holder.bindDateRow(tower?.buildingDateC, { shown, select -> BuildingDateClickListener(shown, select, item) }) {
                tower?.buildingDateC = it
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            "checkbox-list", "facilities" -> {
                holder.setVisible(R.id.viewRVForAdd, true)
                val facilities = key.type == "facilities"
                // The ids come from facilitiesC or tagsC, depending on the row type. "t1;;t2"
                // gives [t1, t2], and null gives no ids.
                val ids = (if (facilities) tower?.facilitiesC else tower?.tagsC)?.split(";")?.filter { it.isNotEmpty() } ?: emptyList()
                val options = if (facilities) facilityOptions else tagOptions
                // An id missing from the options is shown raw, for example "Gym, t9"; with no ids,
                // the hint is shown.
                val labels = ids.map { id -> options.firstOrNull { it.id == id }?.valueC ?: id }
                holder.setText(R.id.tvSelectGroupTips, if (labels.isEmpty()) key.hint else labels.joinToString(", "))
                holder.getView<android.view.View>(R.id.viewRVForAdd).setOnClickListener {
                    // Tag rows pass the ids and the key's field name to the screen; facility rows
                    // pass only the ids.
                    if (facilities) listener.onSelectFacilities(item, ids) else listener.onSelectTags(item, ids, key.field)
                }
            }
            "image" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                holder.getView<android.view.View>(R.id.rlAddUploadFile).setOnClickListener {
                    // Without a multipleLimit on the key, the screen is asked for at most 5
                    // images.
                    listener.onChooseImages(item, key.multipleLimit ?: 5)
                }
            }
            "file" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                holder.getView<android.view.View>(R.id.rlAddUploadFile).setOnClickListener { listener.onChooseFile(item) }
            }
        }
    }

    /** Recycled rows keep their watcher in the view's tag, so it is taken off before the text is set. */
    private fun bindEdit(et: EditText, item: ItemTowerBean, text: String?) {
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The new watcher is attached only after this call, so showing the stored value does not
        // write it back.
        et.setText(text ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = setValue(item, s?.toString() ?: "")
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    private fun step(et: EditText, item: ItemTowerBean, by: Int) {
        // The step starts from the stored number, or 0 if there is none, and a result below zero
        // is dropped. For example, empty plus one gives 1, and 0 minus one stays 0.
        val next = (numberOf(item) ?: BigDecimal.ZERO).add(BigDecimal(by))
        // setText fires the row's watcher, which stores the new number, so the next step starts
        // from it.
        if (next.signum() >= 0) et.setText(next.toPlainString())
    }

    /**
     * Fields read into text and textarea rows; any other field shows empty.
     */
    private fun textOf(item: ItemTowerBean): String? = item.value?.run {
        when (item.key?.field) {
            "Name" -> name
            "Local_Name__c" -> localNameC
            "Street_Address__c" -> streetAddressC
            "Description__c" -> descriptionC
            else -> null
        }
    }

    /**
     * Only the floor and unit counts are read into number rows; any other field shows empty.
     */
    private fun numberOf(item: ItemTowerBean): BigDecimal? = item.value?.run {
        when (item.key?.field) {
            "Number_of_Floors__c" -> numberOfFloorsC
            "Number_of_Units__c" -> numberOfUnitsC
            else -> null
        }
    }

    private fun setValue(item: ItemTowerBean, text: String) {
        val v = item.value ?: return
        // The number is parsed from the trimmed text: " 20 " stores 20, while empty or non-numeric
        // text stores null. Text fields keep the untrimmed text, and an unlisted field is not
        // stored.
        val number = text.trim().toBigDecimalOrNull()
        when (item.key?.field) {
            "Name" -> v.name = text
            "Local_Name__c" -> v.localNameC = text
            "Street_Address__c" -> v.streetAddressC = text
            "Description__c" -> v.descriptionC = text
            "Number_of_Floors__c" -> v.numberOfFloorsC = number
            "Number_of_Units__c" -> v.numberOfUnitsC = number
        }
    }
}
