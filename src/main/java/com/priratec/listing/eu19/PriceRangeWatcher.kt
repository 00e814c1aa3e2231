/*
 * Clamps a numeric price field to the min and max in the binding's filter data. The parsed amount
 * is stored as the down payment or the listed price on the draft record, chosen by field name.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.listing.form.model.FieldBinding
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil
import java.math.BigDecimal

class PriceRangeWatcher(private val binding: FieldBinding, private val input: AppCompatEditText) :
    TextWatcher {
    override fun beforeTextChanged(str: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()
        // Only non-empty numeric text is range-checked; anything else falls straight through to
        // the store step.
        if (!StringUtil.isEmpty(text) && ArithUtil.isNumeric(text)) {
            val minInput = BigDecimal(text)
            val minRange = binding.filterData()?.let { BigDecimal(it.min.toString()) }
            if (minInput.compareTo(minRange) < 0) {
                val toString = binding.filterData()?.let { BigDecimal(it.min.toString()) }.toString()
                input.setText(StringUtil.isEmptyValue(toString))
                input.setSelection(StringUtil.isEmptyValue(toString).length)
                // Returning skips the store here. setText runs this watcher again with the clamped
                // text, which then passes the check and is stored. For example, with min 1000, a
                // typed 50 becomes "1000".
                return
            }
            val maxInput = BigDecimal(text)
            val maxRange = binding.filterData()?.let { BigDecimal(it.max.toString()) }
            if (maxInput.compareTo(maxRange) > 0) {
                val toString = binding.filterData()?.let { BigDecimal(it.max.toString()) }.toString()
                input.setText(StringUtil.isEmptyValue(toString))
                input.setSelection(StringUtil.isEmptyValue(toString).length)
                return
            }
        }
        // Text that does not parse, such as "abc", stores null instead of keeping the previous
        // value.
        val decimal = if (StringUtil.isEmpty(text)) null else text.trim().toBigDecimalOrNull()
        when (binding.filterData()?.field) {
            "Down_Payment_Amount__c" -> binding.draftRecord()?.downPaymentAmountC = decimal
            "Listed_Price__c" -> binding.draftRecord()?.listedPriceC = decimal
        }
    }

}
