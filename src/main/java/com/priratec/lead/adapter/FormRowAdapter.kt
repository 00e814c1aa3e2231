package com.priratec.lead.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DatePickerFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.lead.R

/**
 * The rows of an add/edit form over a record of type [T] (a lead, a contact), one per field of the
 * form definition: a text field writes the record's value of that field (the field's API name is
 * the record's JSON name); a pick field shows the value and asks the screen to choose; a lookup
 * field asks the screen to search for what is typed, and emptied drops its link; a date is picked
 * from a calendar and cleared by its Clear; Description counts its characters; a multiple choice
 * or a file asks the screen to pick. With [phoneCodes], a phone field shows its country code,
 * which the screen picks, and takes the number; else a phone is picked as a whole.
 */
abstract class FormRowAdapter<I, T : Any>(
    private val recordType: Class<T>,
    private val phoneCodes: Boolean,
    private val keyOf: (I) -> OppoFilterData?,
    private val recordOf: (I) -> T?
) : RecyclerView.Adapter<BaseViewHolder>() {

    var data: MutableList<I> = mutableListOf()

    /** The pick rows of a field, by its API name: their labels show for the values picked. */
    protected val rows = HashMap<String, List<Any>>()

    protected abstract fun isEnabled(field: String): Boolean

    /** The name the row shows for the field in place of its value (a looked-up record's), if any. */
    protected abstract fun nameOf(record: T?, field: String): String?

    /** Asks the screen to choose for a row of this type (a phone's code, a pick, several picks, a file). */
    protected abstract fun pick(item: I, type: String, value: String?)

    protected abstract fun search(item: I, text: String)

    /** The first-commit pieces of the rows: an emptied look-up's watcher, a date's clear, Description's counter. */
    protected abstract fun lookupCleared(item: I): TextWatcher

    protected abstract fun dateCleared(item: I, clear: AppCompatTextView, date: AppCompatTextView): View.OnClickListener

    protected abstract fun described(item: I, counter: TextView): TextWatcher

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_lead_add, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val key = keyOf(item) ?: return
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val select = holder.getView<AppCompatTextView>(R.id.tv_select)
        val input = holder.getView<AppCompatEditText>(R.id.et_value)
        val clear = holder.getView<AppCompatTextView>(R.id.tv_clear)
        val counter = holder.getView<AppCompatTextView>(R.id.tv_count)
        title.text = if (key.isMeasure) "${key.label} *" else key.label
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setOnEditorActionListener(null)
        val record = recordOf(item)
        val value = record?.let { valueOf(it, key.field) }
        val phone = phoneCodes && key.type == "phone"
        val picked = !phone && key.type in listOf("select", "phone", "select-multiple", "file", "date")
        clear.visibility = if (key.type == "date" && !value.isNullOrEmpty()) View.VISIBLE else View.GONE
        counter.visibility = if (key.field == "Description") View.VISIBLE else View.GONE
        select.visibility = if (picked || phone) View.VISIBLE else View.GONE
        input.visibility = if (picked) View.GONE else View.VISIBLE
        select.isEnabled = isEnabled(key.field)
        input.isEnabled = select.isEnabled
        if (picked) {
            select.text = (nameOf(record, key.field)?.ifEmpty { null } ?: label(key.field, value)).ifEmpty { key.hint ?: "" }
            if (key.type != "date") select.setOnClickListener { pick(item, key.type!!, value) }
            else select.setOnClickListener { DatePickerFactory(it.context, { _, y, m, d ->
                record?.let { r -> setValue(r, key.field, "%04d-%02d-%02d".format(y, m + 1, d)) }
                notifyItemChanged(holder.bindingAdapterPosition) }).createDialogFromString(value ?: "").show() }
            clear.setOnClickListener { dateCleared(item, clear, select).onClick(it); notifyItemChanged(holder.bindingAdapterPosition) }
            return
        }
        input.hint = key.hint
        if (key.type == "lookup") {
            input.setText(nameOf(record, key.field))
            input.tag = lookupCleared(item).also { input.addTextChangedListener(it) }
            input.imeOptions = EditorInfo.IME_ACTION_SEARCH
            input.setOnEditorActionListener { v, _, _ -> search(item, v.text.toString()); true }
            return
        }
        if (key.field == "Description") {
            input.setText(value)
            counter.text = "${input.length()}/3000"
            input.tag = described(item, counter).also { input.addTextChangedListener(it) }
            return
        }
        // A phone is kept as "<code> <number>": the row shows the code to pick and takes the number.
        val code = value?.substringBefore(" ", value) ?: ""
        if (phone) {
            select.text = code.ifEmpty { "+" }
            select.setOnClickListener { pick(item, "phone", code) }
        }
        watchText(input, if (phone) value?.substringAfter(" ", "") else value) { text ->
            record?.let { setValue(it, key.field, if (phone) "$code $text" else text.ifEmpty { null }) }
        }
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

    private fun fieldOf(name: String) = recordType.declaredFields
        .firstOrNull { it.getAnnotation(SerializedName::class.java)?.value == name && it.type == String::class.java }
        ?.apply { isAccessible = true }

    private fun valueOf(record: T, name: String): String? = fieldOf(name)?.get(record) as String?

    private fun setValue(record: T, name: String, value: String?) {
        fieldOf(name)?.set(record, value)
    }
}

/** Shows the value in the field and hands each change of it on. */
fun watchText(input: AppCompatEditText, value: String?, changed: (String) -> Unit) {
    (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
    input.setText(value)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = changed(s?.toString() ?: "")
    }
    input.tag = watcher
    input.addTextChangedListener(watcher)
}
