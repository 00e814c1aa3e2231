package com.priratec.common.base.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.util.StringUtil
import java.math.BigDecimal

internal class NumberFocusChangeListener(private val editText: AppCompatEditText) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Clamps the value and reformats the field only when focus leaves, so typing is not
        // interrupted.
        if (!hasFocus) {
            val et = editText.text
            // An empty field stays null rather than becoming zero. Text that is not numeric is
            // treated as null too.
            var result = if (StringUtil.isEmpty(et.toString())) null else et.toString().toBigDecimalOrNull()
            // Keep the value within 0..999999999999
            if (result != null) {
                result = if (result.compareTo(BigDecimal(0)) < 0) {
                    BigDecimal(0)
                } else if (result.compareTo(BigDecimal(999999999999L)) > 0) {
                    BigDecimal(999999999999L)
                } else {
                    result
                }
            }
            editText.setText(StringUtil.isEmptyBigDecimalValue(result))
            // Puts the cursor at the end of the reformatted text.
            editText.setSelection(StringUtil.isEmptyBigDecimalValue(result).length)
        }
    }
}
