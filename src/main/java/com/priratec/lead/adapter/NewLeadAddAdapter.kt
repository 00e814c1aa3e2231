package com.priratec.lead.adapter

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
import com.priratec.common.filter.CompanyData
import com.priratec.lead.R
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean

/**
 * The rows of the lead add/edit form, one per field of the form definition: a text field writes
 * the lead's value of that field (the field's API name is the lead's JSON name); a pick field shows
 * the value and asks the screen to choose; a lookup field asks the screen to search for what is
 * typed; a multiple choice or a file asks the screen to pick.
 */
class NewLeadAddAdapter(private val listener: ItemActionListener) : RecyclerView.Adapter<BaseViewHolder>() {

    interface ItemActionListener {
        fun onFilePickRequested(itemValue: ItemLeadBean)
        fun onMultiSelectRequested(item: ItemLeadBean, selectContents: List<*>?, type: String)
        fun refreshAdapter()
        fun onItemSelected(item: ItemLeadBean, selectContent: String?)
        fun onLookupSearch(item: ItemLeadBean, searchText: String)
    }

    var data: MutableList<ItemLeadBean> = mutableListOf()

    /** Whether a referral's source is a contact or a lead. */
    var sourceType: String? = "Contact"

    /** The related companies found by the last search. */
    var contacts: List<CompanyData> = emptyList()

    private var readOnly = false
    private var leadSourceEnabled = true
    private val rows = HashMap<String, List<Any>>()

    fun setReadOnly(readOnly: Boolean) { this.readOnly = readOnly; notifyDataSetChanged() }
    fun setLeadSourceEnabled(enabled: Boolean) { leadSourceEnabled = enabled; notifyDataSetChanged() }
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
        val lead = item.value?.lead
        val value = lead?.let { valueOf(it, key.field) }
        val enabled = !readOnly && (key.field != "Lead_Source__c" || leadSourceEnabled)
        val picked = key.type in listOf("select", "phone", "select-multiple", "file")
        select.visibility = if (picked) View.VISIBLE else View.GONE
        input.visibility = if (picked) View.GONE else View.VISIBLE
        if (picked) {
            select.text = label(key.field, value).ifEmpty { key.hint ?: "" }
            select.isEnabled = enabled
            select.setOnClickListener {
                when (key.type) {
                    "select-multiple" -> listener.onMultiSelectRequested(item, value?.split(";")?.toMutableList(), key.type!!)
                    "file" -> listener.onFilePickRequested(item)
                    else -> listener.onItemSelected(item, value)
                }
            }
            return
        }
        input.setText(if (key.type == "lookup") sourceName(lead, key.field) else value)
        input.hint = key.hint
        input.isEnabled = enabled
        if (key.type == "lookup") {
            input.imeOptions = EditorInfo.IME_ACTION_SEARCH
            input.setOnEditorActionListener { v, _, _ ->
                listener.onLookupSearch(item, v.text.toString()); true
            }
            return
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                lead?.let { setValue(it, key.field, s?.toString()?.ifEmpty { null }) }
            }
        }
        input.tag = watcher
        input.addTextChangedListener(watcher)
    }

    /** The shown label of a picked value: the pick list's label when the rows hold the value. */
    private fun label(field: String, value: String?): String {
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

    private fun sourceName(lead: CIRDLead?, field: String): String? = when (field) {
        "Source_Contact__c" -> lead?.sourceContactName
        "Source_Lead__c" -> lead?.sourceLeadName
        "Source_Campaign__c" -> lead?.sourceCampaignName
        else -> null
    }

    private fun fieldOf(name: String) = CIRDLead::class.java.declaredFields
        .firstOrNull { it.getAnnotation(SerializedName::class.java)?.value == name && it.type == String::class.java }
        ?.apply { isAccessible = true }

    private fun valueOf(lead: CIRDLead, name: String): String? = fieldOf(name)?.get(lead) as String?

    private fun setValue(lead: CIRDLead, name: String, value: String?) {
        fieldOf(name)?.set(lead, value)
    }
}
