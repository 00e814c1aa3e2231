/*
 * Adapts the shared form-row adapter to lead items. Option lists are stored in rows under each
 * field's name, and isEnabled decides which fields take input. Lookup fields show the source names
 * held on the record, and picks, searches and file requests go to ItemActionListener. The
 * remaining overrides hand back per-item handlers for clearing a lookup or a date and for counting
 * a description.
 */
package com.priratec.lead.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean

/**
 * The rows of the lead add/edit form (see [FormRowAdapter]); a phone is picked as a whole, and the
 * lead source takes input only while it is enabled.
 */
class NewLeadAddAdapter(private val listener: ItemActionListener) :
    FormRowAdapter<ItemLeadBean, CIRDLead>(CIRDLead::class.java, false, { it.key }, { it.value?.lead }) {

    // Receives every user action the form rows raise, each with the row's item.
    interface ItemActionListener {
        fun onFilePickRequested(itemValue: ItemLeadBean)
        fun onMultiSelectRequested(item: ItemLeadBean, selectContents: List<*>?, type: String)
        fun refreshAdapter()
        fun onItemSelected(item: ItemLeadBean, selectContent: String?)
        fun onLookupSearch(item: ItemLeadBean, searchText: String)
    }

    /** Whether a referral's source is a contact or a lead. */
    var sourceType: String? = "Contact"

    // Both flags are read only by isEnabled, and their setters redraw the whole list.
    private var readOnly = false
    private var leadSourceEnabled = true

    fun setReadOnly(readOnly: Boolean) { this.readOnly = readOnly; notifyDataSetChanged() }
    fun setLeadSourceEnabled(enabled: Boolean) { leadSourceEnabled = enabled; notifyDataSetChanged() }
    // The list setters store under the field's name without redrawing, so a list set after binding
    // shows only on the next redraw.
    fun setPhoneFilterRows(list: List<DefaultFilterRow>) { rows["Phone"] = list }
    fun setRatingRows(list: List<DefaultFilterRow>) { rows["Rating"] = list }
    fun setGenderRows(list: List<DefaultFilterRow>) { rows["Gender__c"] = list }
    fun setStatusRows(list: List<DefaultFilterRow>) { rows["Status"] = list }
    fun setTagRows(list: List<PickListData>) { rows["Tags__c"] = list }
    fun setLeadSourceRows(list: List<PickListData>) { rows["Lead_Source__c"] = list }
    fun setLanguageRows(list: List<PickListData>) { rows["Language__c"] = list }
    fun setNationalityRows(list: List<PickListData>) { rows["Nationality__c"] = list }
    fun setIndustryRows(list: List<PickListData>) { rows["Industry__c"] = list }
    fun setPreferenceRows(list: List<PickListData>) { rows["Preference_Way__c"] = list }
    fun setTypeRows(list: List<PickListData>) { rows["Type__c"] = list }
    fun setDeadLeadRows(list: List<PickListData>) { rows["Dead_Lead_Detail__c"] = list }

    // With readOnly off, every field is enabled. With it on, only Lead_Source__c stays enabled,
    // and only while leadSourceEnabled is true.
    override fun isEnabled(field: String) = !readOnly || (field == "Lead_Source__c" && leadSourceEnabled)

    // Only the three source lookups have a display name; any other field, or a null record, gives
    // null.
    override fun nameOf(record: CIRDLead?, field: String): String? = when (field) {
        "Source_Contact__c" -> record?.sourceContactName
        "Source_Lead__c" -> record?.sourceLeadName
        "Source_Campaign__c" -> record?.sourceCampaignName
        else -> null
    }

    // A multi-select passes its stored value split at ";", e.g. "A;B" becomes [A, B] and null
    // stays null. File fields ask for a file, and any other type passes the raw value to
    // onItemSelected.
    override fun pick(item: ItemLeadBean, type: String, value: String?) = when (type) {
        "select-multiple" -> listener.onMultiSelectRequested(item, value?.split(";")?.toMutableList(), type)
        "file" -> listener.onFilePickRequested(item)
        else -> listener.onItemSelected(item, value)
    }

    override fun search(item: ItemLeadBean, text: String) = listener.onLookupSearch(item, text)

    // Each call builds a new handler bound to the given item.
    override fun lookupCleared(item: ItemLeadBean) = SourceFieldTextWatcher(item)

    override fun dateCleared(item: ItemLeadBean, clear: AppCompatTextView, date: AppCompatTextView) = DateFirstMetClickListener(clear, date, item)

    override fun described(item: ItemLeadBean, counter: TextView) = DescriptionTextWatcher(counter, item)
}
