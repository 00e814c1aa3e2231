/*
 * Binds the contact add/edit form on FormRowAdapter. Each field's choices are stored in `rows`
 * under its field key. Opening a pick, file or lookup is passed to the screen through the
 * listener. Two editing flags decide through `isEnabled` which fields take input. Lookup names are
 * read from the record's display fields.
 */
package com.priratec.contact.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ItemContactBean
import com.priratec.lead.adapter.FormRowAdapter

/**
 * The rows of the contact add/edit form (see [FormRowAdapter]): a phone field shows its country
 * code, which the screen picks, and takes the number; under limited editing only an open contact
 * source takes input.
 */
class NewContactAddAdapter(
    private val listener: OnItemActionListener,
    private val isInidividual: Boolean
) : FormRowAdapter<ItemContactBean, CIRDContact>(CIRDContact::class.java, true, { it.key }, { it.value?.contact }) {

    // The screen's side of the form: open a file, single or multiple pick, search a lookup, or
    // redraw the form.
    interface OnItemActionListener {
        fun onSelectFile(itemValue: ItemContactBean)
        fun onLookupSearch(item: ItemContactBean, searchText: String)
        fun onMultipleSelect(item: ItemContactBean, selectContents: List<*>?, type: String)
        fun onSingleSelect(item: ItemContactBean, selectContent: String?)
        fun refreshAdapter()
    }

    // Starting values: editing is open, so every field is enabled. Once editing is limited, the
    // contact source stays closed until contactSourceLimited is set to false.
    private var editLimited = false
    private var contactSourceLimited = true

    // Both flag setters redraw every row so that `isEnabled` is asked again.
    fun setEditLimited(limited: Boolean) { editLimited = limited; notifyDataSetChanged() }
    fun setContactSourceLimited(limited: Boolean) { contactSourceLimited = limited; notifyDataSetChanged() }
    // The choice setters only store the list under the field's key and do not notify the adapter,
    // so rows already drawn keep their old choices until rebound.
    fun setTagsList(list: List<PickListData>) { rows["Tags__c"] = list }
    fun setContactSourceList(list: List<PickListData>) { rows["Contact_Source__c"] = list }
    fun setNationalityList(list: List<PickListData>) { rows["Nationality__c"] = list }
    fun setLanguageList(list: List<PickListData>) { rows["Language__c"] = list }
    fun setIndustryList(list: List<PickListData>) { rows["Industry__c"] = list }
    fun setPreferenceWayList(list: List<PickListData>) { rows["Preference_Way__c"] = list }
    fun setTypeList(list: List<PickListData>) { rows["Type__c"] = list }
    fun setGenderList(list: List<DefaultFilterRow>) { rows["Gender__c"] = list }
    fun setPhoneList(list: List<DefaultFilterRow>) { rows["Phone"] = list }
    fun setRatingList(list: List<DefaultFilterRow>) { rows["Rating__c"] = list }
    fun setSalutationList(list: List<DefaultFilterRow>) { rows["Salutation"] = list }

    // Trace: with editLimited true and contactSourceLimited false, only "Contact_Source__c"
    // returns true; with both true, no field does.
    override fun isEnabled(field: String) = !editLimited || (field == "Contact_Source__c" && !contactSourceLimited)

    // For lookup fields the record holds an id, so the name to show is read from its matching
    // display field. Any other field gets null.
    override fun nameOf(record: CIRDContact?, field: String): String? = when (field) {
        "Contact_Source__c" -> record?.showContactSourceC
        "Source_Contact__c" -> record?.sourceContactName
        "Source_Lead__c" -> record?.sourceLeadName
        "Source_Campaign__c" -> record?.sourceCampaignName
        "Related_Company__c" -> record?.showRelatedCompanyC
        "Related_Representative__c" -> record?.showRelatedRepresentativeC
        else -> null
    }

    // A multiple pick's stored value is split on ';', so "A;B" gives [A, B] and a null value gives
    // null. A file row opens the file picker, and every other type is a single pick with the raw
    // value.
    override fun pick(item: ItemContactBean, type: String, value: String?) = when (type) {
        "select-multiple" -> listener.onMultipleSelect(item, value?.split(";")?.toMutableList(), type)
        "file" -> listener.onSelectFile(item)
        else -> listener.onSingleSelect(item, value)
    }

    override fun search(item: ItemContactBean, text: String) = listener.onLookupSearch(item, text)

    override fun lookupCleared(item: ItemContactBean) = RelatedFieldClearWatcher(item)

    override fun dateCleared(item: ItemContactBean, clear: AppCompatTextView, date: AppCompatTextView) = ClearDateFieldClickListener(clear, date, item)

    override fun described(item: ItemContactBean, counter: TextView) = DescriptionCounterWatcher(counter, item)
}
