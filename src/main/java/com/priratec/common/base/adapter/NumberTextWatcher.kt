/*
 * Stores a whole-number value in valueNumberC after every edit. Empty or unparseable text becomes
 * null, negative values become 0, and values above 999999999999 become that maximum. The visible
 * text is left unchanged. NumberFocusChangeListener limits the displayed text separately when
 * focus leaves.
 */
package com.priratec.common.base.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.common.bean.ItemCustomBean
import com.priratec.util.StringUtil
import java.math.BigDecimal

internal class NumberTextWatcher(private val item: ItemCustomBean) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val et = s.toString()
        // Text that does not parse, such as "-" while a negative number is being typed, falls back
        // to "" and so ends up as null.
        var result: String? = if (StringUtil.isEmpty(et)) "" else et.toBigDecimalOrNull()?.toString() ?: ""
        // Keep the value within 0..999999999999
        if (!StringUtil.isEmpty(result)) {
            // For example, "-7" becomes "0" and "1000000000000" becomes "999999999999".
            result = if (BigDecimal(result).compareTo(BigDecimal(0)) < 0) {
                "0"
            } else if (BigDecimal(result).compareTo(BigDecimal(999999999999L)) > 0) {
                "999999999999"
            } else result
        }
        // Turning "" into null makes a cleared field store no value rather than zero.
        if (StringUtil.isEmpty(result)) {
            result = null
        }

        item.value?.valueNumberC = if (result != null) result.toLong().toBigDecimal() else null
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
