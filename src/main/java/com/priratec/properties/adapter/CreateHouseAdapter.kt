/*
 * Binds each row of a house form to one field of the row's value object, choosing the section to
 * show from the key's type and the model property from the key's field name. convert hides every
 * section in `sections`, shows the one for the type, fills it from the model and attaches
 * listeners that write edits straight back into that object. Text and number rows go through
 * bindEdit and setValue, and the minus and plus buttons go through step. Location rows depend on
 * `locations`, which onAttachedToRecyclerView loads from the database before redrawing all rows.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.common.db.entities.Location
import com.priratec.common.utils.DatabaseUtil
import com.priratec.common.view.LocationCloseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.ItemUnitBean
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The rows of the house form: one row per field of its json, drawn by type (text, textarea,
 * number, switch, keyword, date, location). Edits are written into the shared SaveUnitReq; a keyword
 * search (the landlords, the estate management company) goes to the screen through [OnLookupListener].
 */
class CreateHouseAdapter(private val listener: OnLookupListener) :
    BaseAdapter<ItemUnitBean>(R.layout.item_create_phase) {

    fun interface OnLookupListener {
        fun onLookupSearch(item: ItemUnitBean, et: AppCompatEditText)
    }

    /** The car park types, from the field's pick list (filled when it is read). */
    val carParkTypes = mutableListOf<String>()

    /**
     * Every section container of the shared row layout. convert hides all of them before showing
     * the one for the row's type, so a recycled row never keeps the section it showed for another
     * field.
     */
    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemUnitBean) {
        // A row whose item has no key is not rebound.
        val key = item.key ?: return
        val house = item.value
        // The switch section draws its own label in tvName, so the common title block is hidden
        // only for switch rows.
        holder.setGone(R.id.llTitle, key.type == "switch")
        holder.setText(R.id.tvTitle, key.label)
        holder.setGone(R.id.tvMustIcon, !key.isMeasure)
        holder.setGone(R.id.tv_tooltips, key.toolTips.isNullOrEmpty())
        holder.setText(R.id.tv_tooltips, key.toolTips)
        // A type not matched below is left with only the title block.
        sections.forEach { holder.setGone(it, true) }
        when (key.type) {
            "text" -> {
                holder.setVisible(R.id.viewInput, true)
                bindEdit(holder.getView(R.id.etInput), item, textOf(item))
            }
            "textarea" -> {
                holder.setVisible(R.id.viewInputArea, true)
                bindEdit(holder.getView(R.id.etInputArea), item, textOf(item))
            }
            "number" -> {
                holder.setVisible(R.id.viewInputDealNum, true)
                val et = holder.getView<EditText>(R.id.etNumber)
                // toPlainString shows a value such as 1E+2 as 100, not in exponent form.
                bindEdit(et, item, numberOf(item)?.toPlainString())
                // Both buttons step from the model's stored value, not from the text in the box.
                holder.getView<android.view.View>(R.id.tvSub).setOnClickListener { step(et, item, -1) }
                holder.getView<android.view.View>(R.id.tvAdd).setOnClickListener { step(et, item, 1) }
            }
            "switch" -> {
                holder.setVisible(R.id.viewSwitch, true)
                holder.setText(R.id.tvName, key.label)
                holder.setGone(R.id.tvSwitchMustIcon, !key.isMeasure)
                val box = holder.getView<CheckBox>(R.id.filter_switch)
                // The old listener is dropped first, so setting isChecked for this row does not
                // write into the item the recycled view showed before.
                box.setOnCheckedChangeListener(null)
                // This row reads and writes fireplaceC; a null value or a null flag shows as
                // unchecked.
                box.isChecked = house?.fireplaceC == true
                box.setOnCheckedChangeListener { _, checked -> house?.fireplaceC = checked }
            }
            "keyword" -> {
                holder.setVisible(R.id.viewInputSearch, true)
                val et = holder.getView<AppCompatEditText>(R.id.etInputSearch)
                // Each landlord field shows its own name, and any other keyword field shows the
                // estate management company's name.
                et.setText(when (key.field) {
                    "Landlord__c" -> house?.landlordCName
                    "Landlord1__c" -> house?.landlord1CName
                    "Landlord2__c" -> house?.landlord2CName
                    else -> house?.estateManagementCName
                })
                // Returning true only for the search action consumes it; other editor actions keep
                // their default handling.
                et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) listener.onLookupSearch(item, et)
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }
            }
            "car-park" -> {
                // The car parks, edited on their rows; every change sets the list and the count the validator checks.
                holder.setVisible(R.id.viewRecycle, true)
                // The stored JSON array is parsed into a new mutable list; if Gson returns null
                // for missing JSON, the list starts empty.
                val cars = Gson().fromJson(house?.carParkInfoC, Array<ItemCarParkBean>::class.java)?.toMutableList() ?: mutableListOf()
                // The callback stores the JSON it is given and sets the count from the size of
                // `cars`, so three entries give a car park number of 3.
                val parks = CarParksAdapter(carParkTypes) { house?.carParkInfoC = it; house?.carParkNumberC = BigDecimal(cars.size) }
                parks.setNewInstance(cars)
                holder.getView<RecyclerView>(R.id.recyclerView).apply { layoutManager = LinearLayoutManager(context); adapter = parks }
                holder.setText(R.id.tvRecycleAdd, R.string.propcreate_add_car_park)
                holder.setVisible(R.id.tvRecycleAdd, true)
                holder.getView<android.view.View>(R.id.tvRecycleAdd).setOnClickListener {
                    parks.addData(ItemCarParkBean())
                    parks.reportChange(cars, "addCarPark", cars.size - 1, null)
                }
            }
            "date" -> {
                // Only the occupation date field uses occupationDateC and its own clear listener;
                // every other date field uses expiryDateC.
                val occupation = key.field == "Occupation_Date__c"
                holder.bindDateRow(if (occupation) house?.occupationDateC else house?.expiryDateC, { shown, select ->
                    if (occupation) OccupationDateClearListener(shown, select, item) else DateClearListener(shown, select, item)
                }) {
                    // After a pick, the row is rebound so the shown date is read from the model
                    // again.
                    if (occupation) house?.occupationDateC = it else house?.expiryDateC = it
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            "location" -> {
                // The picks sit in a Ref holder, so the remove listener and the pick callback
                // share one holder.
                val picked = Ref.ObjectRef<MutableList<String?>>()
                // locationC is one ';'-separated string with empty parts dropped, so "A;;B;" gives
                // [A, B] and null gives an empty list.
                picked.element = house?.locationC?.split(";")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
                // split never yields null elements, so the list is passed on as a list of non-null
                // strings.
                @Suppress("UNCHECKED_CAST")
                holder.bindTagRow(key.hint, LocationCloseAdapter(picked.element as MutableList<String>, locations.toMutableList()), RemoveLocationListener(picked, item)) {
                    // The picker gets the loaded locations and the current picks. Its result
                    // string replaces locationC, and every row is redrawn.
                    pickLocations(context, locations, picked.element) { house?.locationC = it; notifyDataSetChanged() }
                }
            }
        }
    }

    /** The places the location row names, from the app's database. */
    private var locations = listOf<Location>()

    /**
     * The RecyclerView's context must be a LifecycleOwner, or the cast throws. The load runs in
     * that owner's lifecycleScope and is cancelled with it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.context as LifecycleOwner).lifecycleScope.launch {
            locations = DatabaseUtil.getLocationAll(context).toList()
            // All rows are redrawn, since any of them may be a location row.
            notifyDataSetChanged()
        }
    }

    /** Recycled rows keep their watcher in the view's tag, so it is taken off before the text is set. */
    private fun bindEdit(et: EditText, item: ItemUnitBean, text: String?) {
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The new watcher is attached only after this call, so showing the stored value does not
        // write it back.
        et.setText(text ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every change, including a cleared box, reaches setValue as a plain string.
            override fun afterTextChanged(s: Editable?) = setValue(item, s?.toString() ?: "")
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    private fun step(et: EditText, item: ItemUnitBean, by: Int) {
        // The step starts from the stored number, or 0 when there is none. Examples: empty plus
        // one gives 1, 2.5 plus one gives 3.5, and 0 minus one gives -1, which is dropped.
        val next = (numberOf(item) ?: BigDecimal.ZERO).add(BigDecimal(by))
        // setText fires the row's watcher, which stores the new number, so the next step starts
        // from it.
        if (next.signum() >= 0) et.setText(next.toPlainString())
    }

    /**
     * Only these fields are read into text and textarea rows; any other field shows empty.
     */
    private fun textOf(item: ItemUnitBean): String? = item.value?.run {
        when (item.key?.field) {
            "Unit_Number__c" -> unitNumberC
            "Street_Address__c" -> streetAddressC
            "Description__c" -> descriptionC
            "Commission_Payout__c" -> commissionPayoutC
            else -> null
        }
    }

    /**
     * Only these fields are read into number rows; any other field shows empty and steps from 0.
     */
    private fun numberOf(item: ItemUnitBean): BigDecimal? = item.value?.run {
        when (item.key?.field) {
            "Bedroom__c" -> bedroomC
            "Bathroom__c" -> bathroomC
            "Livable_Size__c" -> livableSizeC
            else -> null
        }
    }

    private fun setValue(item: ItemUnitBean, text: String) {
        val v = item.value ?: return
        // The number is parsed from the trimmed text: " 3 " stores 3, while empty or non-numeric
        // text such as "abc" stores null. Text fields keep the untrimmed text.
        val number = text.trim().toBigDecimalOrNull()
        // A field not listed here is not stored.
        when (item.key?.field) {
            "Unit_Number__c" -> v.unitNumberC = text
            "Street_Address__c" -> v.streetAddressC = text
            "Description__c" -> v.descriptionC = text
            "Commission_Payout__c" -> v.commissionPayoutC = text
            "Bedroom__c" -> v.bedroomC = number
            "Bathroom__c" -> v.bathroomC = number
            "Livable_Size__c" -> v.livableSizeC = number
        }
    }
}
