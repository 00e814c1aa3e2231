package com.priratec.opportunities.adapter

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.DatePickerFactory
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.ItemNewDevDetailBean
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class NewDevelopmentDetailsAdapter :
    BaseAdapter<ItemNewDevDetailBean>(R.layout.rv_item_new_dev_details_input) {

    /**
     * Writes the typed number into the bean; an empty field leaves the previous value in place.
     */
    class NumberWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (!StringUtil.isEmpty(s.toString())) {
                // BigDecimal throws on text that is not a plain number, so the input field must
                // restrict entry to digits.
                bean.value.valueNumberC = BigDecimal(s.toString())
            }
        }
    }

    class NumericWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Checks that the text is numeric before parsing, so partial input such as a lone sign
            // is skipped instead of throwing.
            if (!StringUtil.isEmpty(s.toString()) && ArithUtil.isNumeric(s.toString())) {
                bean.value.valueNumberC = BigDecimal(s.toString())
            }
        }
    }

    class CheckboxChangeListener(private val bean: ItemNewDevDetailBean) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            bean.value.valueCheckboxC = isChecked
        }
    }

    /**
     * Inner so it can use the adapter's context to build the dialog; the chosen date is written to
     * the holder ref, the label and the bean together.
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
                // DatePicker months are zero-based, hence the +1; e.g. year 2024, month 2, day 5
                // gives "2024-03-05".
                date.element = "$year-${TextUtil.addPrecedingZero(month + 1)}-${
                    TextUtil.addPrecedingZero(
                        dayOfMonth
                    )
                }"
                tvDate.text = date.element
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
            // The counter stops updating above 3000 characters and keeps its last shown value; the
            // full text is still stored in afterTextChanged.
            if (s.toString().count() > 3000)
                return
            tvCounter.text = "${s.toString().count()}/3000"
        }

        override fun afterTextChanged(s: Editable) {
            bean.value.valueTextC = s.toString()
        }
    }

    class ValueTextWatcher(private val bean: ItemNewDevDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            bean.value.valueTextC = s.toString()
        }
    }
}
