package com.priratec.contact.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.annotations.SerializedName
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.R
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ItemContactBean

/**
 * The rows of the contact add/edit form, one per field of the form definition: a text field writes
 * the contact's value of that field (the field's API name is the contact's JSON name); a phone
 * field shows its country code, which the screen picks, and takes the number; a pick field shows
 * the value and asks the screen to choose; a lookup field asks the screen to search for what is
 * typed; a multiple choice or a file asks the screen to pick.
 */
class NewContactAddAdapter(
    private val listener: OnItemActionListener,
    private val isInidividual: Boolean
) : RecyclerView.Adapter<BaseViewHolder>() {

    interface OnItemActionListener {
        fun onSelectFile(itemValue: ItemContactBean)
        fun onLookupSearch(item: ItemContactBean, searchText: String)
        fun onMultipleSelect(item: ItemContactBean, selectContents: List<*>?, type: String)
        fun onSingleSelect(item: ItemContactBean, selectContent: String?)
        fun refreshAdapter()
    }

    var data: MutableList<ItemContactBean> = mutableListOf()

    private var editLimited = false
    private var contactSourceLimited = true
    private val rows = HashMap<String, List<Any>>()

    fun setEditLimited(limited: Boolean) { editLimited = limited; notifyDataSetChanged() }
    fun setContactSourceLimited(limited: Boolean) { contactSourceLimited = limited; notifyDataSetChanged() }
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

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_lead_add, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val key = item.key ?: return
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val select = holder.getView<AppCompatTextView>(R.id.tv_select)
        val input = holder.getView<AppCompatEditText>(R.id.et_value)
        title.text = if (key.isMeasure) "${key.label} *" else key.label
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setOnEditorActionListener(null)
        val contact = item.value?.contact
        val value = contact?.let { valueOf(it, key.field) }
        val enabled = !editLimited || (key.field == "Contact_Source__c" && !contactSourceLimited)
        val picked = key.type in listOf("select", "select-multiple", "file")
        val phone = key.type == "phone"
        select.visibility = if (picked || phone) View.VISIBLE else View.GONE
        input.visibility = if (picked) View.GONE else View.VISIBLE
        select.isEnabled = enabled
        input.isEnabled = enabled
        if (picked) {
            select.text = label(key.field, value, contact).ifEmpty { key.hint ?: "" }
            select.setOnClickListener {
                when (key.type) {
                    "select-multiple" -> listener.onMultipleSelect(item, value?.split(";")?.toMutableList(), key.type!!)
                    "file" -> listener.onSelectFile(item)
                    else -> listener.onSingleSelect(item, value)
                }
            }
            return
        }
        input.hint = key.hint
        if (key.type == "lookup") {
            input.setText(lookupName(contact, key.field))
            input.imeOptions = EditorInfo.IME_ACTION_SEARCH
            input.setOnEditorActionListener { v, _, _ ->
                listener.onLookupSearch(item, v.text.toString()); true
            }
            return
        }
        // A phone is kept as "<code> <number>": the row shows the code to pick and takes the number.
        val code = value?.substringBefore(" ", value) ?: ""
        if (phone) {
            select.text = code.ifEmpty { "+" }
            select.setOnClickListener { listener.onSingleSelect(item, code) }
        }
        input.setText(if (phone) value?.substringAfter(" ", "") else value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                contact?.let { setValue(it, key.field, if (phone) "$code $text" else text.ifEmpty { null }) }
            }
        }
        input.tag = watcher
        input.addTextChangedListener(watcher)
    }

    /** The shown label of a picked value: the pick list's label when the rows hold the value. */
    private fun label(field: String, value: String?, contact: CIRDContact?): String {
        if (field == "Contact_Source__c" && !contact?.showContactSourceC.isNullOrEmpty()) return contact?.showContactSourceC!!
        if (value.isNullOrEmpty()) return ""
        return value.split(";").joinToString(";") { v ->
            rows[field]?.firstNotNullOfOrNull {
                when (it) {
                    is DefaultFilterRow -> it.label.takeIf { _ -> it.id == v }
                    is PickListData -> it.valueC.takeIf { _ -> it.id == v || it.valueC == v }
                    else -> null
                }
            } ?: v
        }
    }

    private fun lookupName(contact: CIRDContact?, field: String): String? = when (field) {
        "Source_Contact__c" -> contact?.sourceContactName
        "Source_Lead__c" -> contact?.sourceLeadName
        "Source_Campaign__c" -> contact?.sourceCampaignName
        "Related_Company__c" -> contact?.showRelatedCompanyC
        "Related_Representative__c" -> contact?.showRelatedRepresentativeC
        else -> null
    }

    private fun fieldOf(name: String) = CIRDContact::class.java.declaredFields
        .firstOrNull { it.getAnnotation(SerializedName::class.java)?.value == name && it.type == String::class.java }
        ?.apply { isAccessible = true }

    private fun valueOf(contact: CIRDContact, name: String): String? = fieldOf(name)?.get(contact) as String?

    private fun setValue(contact: CIRDContact, name: String, value: String?) {
        fieldOf(name)?.set(contact, value)
    }
}
