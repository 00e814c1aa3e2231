package com.priratec.listing

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.listing.bean.ItemListingFormBean
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil

/**
 * Keeps the listed price in step with the text and clamps numeric input to the min/max bounds held
 * in bean.key.
 */
class PriceRangeWatcher(
    private val bean: ItemListingFormBean,
    private val text: AppCompatEditText,
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val string = s.toString()
        // Empty text clears the stored price. Text that does not pass the numeric check is still
        // parsed and stored here, without clamping, or stored as null when it is not a number.
        if (StringUtil.isEmpty(string) || !ArithUtil.isNumeric(string)) {
            if (!StringUtil.isEmpty(string)) {
                bean.value?.listed_Price__c = string.trim().toBigDecimalOrNull()
            } else {
                bean.value?.listed_Price__c = null
            }
            return
        }
        // Clamp the entered price to the field's min/max range
        val money = string.toBigDecimal()
        if (money < bean.key?.min.toString().toBigDecimal()) {
            // setText fires afterTextChanged again with the bound value. That second pass falls in
            // range and stores it, so nothing is stored here.
            text.setText(StringUtil.isEmptyValue(bean.key?.min.toString().toBigDecimal().toString()))
            // Moves the cursor to the end of the replaced text.
            text.setSelection((StringUtil.isEmptyValue(bean.key?.min.toString().toBigDecimal().toString())).length)
        } else if (money > bean.key?.max.toString().toBigDecimal()) {
            text.setText(StringUtil.isEmptyValue(bean.key?.max.toString().toBigDecimal().toString()))
            text.setSelection((StringUtil.isEmptyValue(bean.key?.max.toString().toBigDecimal().toString())).length)
        } else {
            bean.value?.listed_Price__c = string.trim().toBigDecimal()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

}
