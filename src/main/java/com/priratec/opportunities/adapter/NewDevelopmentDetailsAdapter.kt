/*
 * Binds each form field of an ItemNewDevDetailBean list to one reusable row layout, showing the
 * EditText, TextView, CheckBox or counter that the field's type string calls for. User input is
 * written back into item.value. Because rows are recycled, convert first detaches the previous
 * TextWatcher (kept in the EditText's tag), the checked listener and the click listener, then
 * fills in the new values before attaching listeners bound to the current item. Typed text flows
 * through the watcher classes, switches through CheckboxChangeListener and dates through a picker.
 * File, image and date-time choices go to the OnItemActionListener, while currency choice opens a
 * bottom dialog fed by filterRows.
 */
package com.priratec.opportunities.adapter

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.dialog.DatePickerFactory
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.ItemNewDevDetailBean
import com.priratec.util.ArithUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class NewDevelopmentDetailsAdapter(private val listener: OnItemActionListener) :
    BaseAdapter<ItemNewDevDetailBean>(R.layout.rv_item_new_dev_details_input) {

    /** The choices a row hands to its screen: a file, a date and time, or images to upload. */
    interface OnItemActionListener {
        fun onChooseFile(item: ItemNewDevDetailBean)
        fun onChooseDateTime(item: ItemNewDevDetailBean)
        fun onChooseImages(item: ItemNewDevDetailBean, maxCount: Int)
    }

    /** The currencies an inter-price row offers (id = currency code). */
    private var filterRows: List<FilterRow> = listOf()

    fun setFilterRows(rows: List<FilterRow>) {
        filterRows = rows
    }

    /**
     * One row per stage field, drawn by the field's form type: a text, number or text-area input,
     * a switch, a date, a date and time, a file or images, or a price with its currency.
     */
    override fun convert(holder: BaseViewHolder, item: ItemNewDevDetailBean) {
        val bean = item.value
        holder.setText(R.id.tv_label, item.key.label)
        val etValue = holder.getView<EditText>(R.id.et_value)
        val tvValue = holder.getView<AppCompatTextView>(R.id.tv_value)
        val cbValue = holder.getView<CheckBox>(R.id.cb_value)
        val tvCounter = holder.getView<TextView>(R.id.tv_counter)
        (etValue.tag as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
        // Cleared before isChecked is set below; otherwise the old listener from a recycled row
        // would write the new state into the previous item.
        cbValue.setOnCheckedChangeListener(null)
        // Cleared so that types which set no click listener do not keep the previous row's
        // listener.
        tvValue.setOnClickListener(null)
        val type = item.key.type
        // An inter-price row shows both views: the amount in the EditText and the currency code in
        // the TextView.
        etValue.isVisible = type in listOf("text", "textarea", "number", "inter-price")
        tvValue.isVisible = type in listOf("date", "datetime", "file", "image", "inter-price")
        cbValue.isVisible = type == "switch"
        tvCounter.isVisible = type == "textarea"
        val watcher: TextWatcher? = when (type) {
            "text" -> { etValue.setText(bean.valueTextC ?: ""); ValueTextWatcher(item) }
            "textarea" -> {
                etValue.setText(bean.valueTextC ?: "")
                // Initial count from the stored text, for example 120 characters gives "120/3000".
                tvCounter.text = "${bean.valueTextC?.length ?: 0}/3000"
                CounterTextWatcher(tvCounter, item)
            }
            "number" -> { etValue.setText(bean.valueNumberC?.toPlainString() ?: ""); NumberWatcher(item) }
            "inter-price" -> { etValue.setText(bean.valueNumberC?.toPlainString() ?: ""); NumericWatcher(item) }
            else -> null
        }
        // Attached only after setText, so filling the field does not fire the watcher. The watcher
        // is stored in the tag, null for non-text types, so the next bind can remove it.
        watcher?.let { etValue.addTextChangedListener(it) }
        etValue.tag = watcher
        when (type) {
            "switch" -> {
                // A null stored value shows as unchecked.
                cbValue.isChecked = bean.valueCheckboxC == true
                cbValue.setOnCheckedChangeListener(CheckboxChangeListener(item))
            }
            "date" -> {
                // Mutable holder seeded with the stored date; DateSetListener overwrites it with
                // the picked one.
                val date = Ref.ObjectRef<String?>().apply { element = bean.valueDate }
                tvValue.text = StringUtil.isEmptyValue(bean.valueDate)
                tvValue.setOnClickListener(DatePickerClickListener(date, tvValue, item))
            }
            "datetime" -> {
                tvValue.text = bean.valueDateTime?.let { DateUtil.getStringByFormat(it, DateUtil.dateFormatYMDHMS) } ?: ""
                tvValue.setOnClickListener { listener.onChooseDateTime(item) }
            }
            "file", "image" -> {
                // Attachments are listed by name, falling back to url, then to an empty string.
                tvValue.text = bean.valueTextAreaC.joinToString(", ") { it.name ?: it.url ?: "" }
                tvValue.setOnClickListener {
                    // Image choice passes 9 as the maximum count.
                    if (type == "file") listener.onChooseFile(item) else listener.onChooseImages(item, 9)
                }
            }
            "inter-price" -> {
                tvValue.text = StringUtil.isEmptyValue(bean.valueTextC)
                tvValue.setOnClickListener {
                    // Dialog indices map back into these codes; the picked code is stored in
                    // valueTextC and shown. The cast requires the list to live in a
                    // FragmentActivity.
                    val codes = filterRows.map { it.id }
                    BottomSelectSignDialog(codes.toTypedArray(), bean.valueTextC) {
                        bean.valueTextC = codes[it]
                        tvValue.text = codes[it]
                    }.show((context as FragmentActivity).supportFragmentManager, "currency")
                }
            }
        }
    }

    class NumberWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // An empty field leaves valueNumberC unchanged.
            if (!StringUtil.isEmpty(s.toString())) {
                // Text that is not yet a number, such as a lone "-" or ".", leaves the value as it was.
                s.toString().toBigDecimalOrNull()?.let { bean.value.valueNumberC = it }
            }
        }
    }

    /**
     * Used for inter-price amounts. Text is converted only when ArithUtil.isNumeric accepts it, so
     * for example "12.5" becomes 12.5.
     */
    class NumericWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (!StringUtil.isEmpty(s.toString()) && ArithUtil.isNumeric(s.toString())) {
                bean.value.valueNumberC = BigDecimal(s.toString())
            }
        }
    }

    class CheckboxChangeListener(private val bean: ItemNewDevDetailBean) :
        CompoundButton.OnCheckedChangeListener {
        /**
         * Copies the checked state straight into the field's value.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            bean.value.valueCheckboxC = isChecked
        }
    }

    /**
     * Inner class so it can reach the adapter's context for the picker dialog.
     */
    inner class DatePickerClickListener(
        private val date: Ref.ObjectRef<String?>,
        private val tvDate: AppCompatTextView, private val bean: ItemNewDevDetailBean
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
                DatePickerFactory(context, DateSetListener()).createDialog().show()
        }

        inner class DateSetListener : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // DatePickerDialog months count from 0, hence month + 1. Month and day pass
                // through TextUtil.addPrecedingZero and are joined as year-month-day.
                date.element = "$year-${TextUtil.addPrecedingZero(month + 1)}-${
                    TextUtil.addPrecedingZero(
                        dayOfMonth
                    )
                }"
                tvDate.text = date.element
                // The picked date goes to both the label and the bean, so the next bind shows it.
                bean.value.valueDate = date.element
            }
        }
    }

    class CounterTextWatcher(
        private val tvCounter: TextView,
        private val bean: ItemNewDevDetailBean
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Beyond 3000 characters the counter keeps its last value.
            if (s.toString().count() > 3000)
                return
            tvCounter.text = "${s.toString().count()}/3000"
        }

        override fun afterTextChanged(s: Editable) {
            // Saves the full text on each change.
            bean.value.valueTextC = s.toString()
        }
    }

    class ValueTextWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Plain text rows copy every change into valueTextC.
            bean.value.valueTextC = s.toString()
        }
    }
}
