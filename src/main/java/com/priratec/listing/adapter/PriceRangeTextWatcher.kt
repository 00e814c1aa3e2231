/*
 * Keeps a typed price within the min and max of the bean's key and stores the parsed price on the
 * bean. Numeric text below min or above max is replaced by that bound, and the method returns
 * early. Any other text is trimmed and parsed, and empty or unparsable text is stored as null.
 */
package com.priratec.listing.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.listing.bean.ItemFormBean
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil
import java.math.BigDecimal

class PriceRangeTextWatcher(private val bean: ItemFormBean, private val text: AppCompatEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val st = s.toString()
        if (!StringUtil.isEmpty(st) && ArithUtil.isNumeric(st)) {
            // Example: with min 100, typing "50" shows "100" with the cursor at its end, and
            // nothing is stored in this pass.
            if (BigDecimal(st).compareTo(bean.key?.let { BigDecimal(it.min.toString()) }) < 0) {
                text.setText(StringUtil.isEmptyValue(bean.key?.let { BigDecimal(it.min.toString()) }.toString()))
                text.setSelection(StringUtil.isEmptyValue(bean.key?.let { BigDecimal(it.min.toString()) }.toString()).length)
                return
            }
            if (BigDecimal(st).compareTo(bean.key?.let { BigDecimal(it.max.toString()) }) > 0) {
                text.setText(StringUtil.isEmptyValue(bean.key?.let { BigDecimal(it.max.toString()) }.toString()))
                text.setSelection(StringUtil.isEmptyValue(bean.key?.let { BigDecimal(it.max.toString()) }.toString()).length)
                return
            }
        }

        // toBigDecimalOrNull turns non-numeric text into null instead of throwing.
        val price = if (StringUtil.isEmpty(st)) null else st.trim().toBigDecimalOrNull()
        bean.value?.listedPriceC = price

    }
}
