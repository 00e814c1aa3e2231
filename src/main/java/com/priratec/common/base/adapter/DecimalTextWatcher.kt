/*
 * Writes the typed decimal into valueNumberC after each edit. Empty text or text that does not
 * parse leaves the previous value in place, unlike NumberTextWatcher, which stores null.
 */
package com.priratec.common.base.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.common.bean.ItemCustomBean
import com.priratec.util.StringUtil
import java.math.BigDecimal

internal class DecimalTextWatcher(private val item: ItemCustomBean) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (!StringUtil.isEmpty(s.toString())) {
            // No range limit applies here, so "-3.5" is stored as -3.5.
            s.toString().toBigDecimalOrNull()?.let { item.value?.valueNumberC = it }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
