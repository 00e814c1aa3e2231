/*
 * TextWatcher that corrects decimal input right after each change by rewriting the field and
 * moving the cursor to the end of the new text.
 */
package com.priratec.common.view

import android.text.Editable
import android.text.TextWatcher
import com.rengwuxian.materialedittext.MaterialEditText

class DecimalTextWatcher(private val editText: MaterialEditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Three rules apply. More than two digits after the point are cut, so 1.234 becomes 1.23. A
     * lone point becomes 0. with the cursor at 2. A leading zero followed by anything but a point
     * collapses to 0, so 05 becomes 0. Each setText fires this watcher again with the corrected
     * text.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.contains(".") && s.length - 1 - s.indexOf(".") > 2) {
            val filteredText = s.subSequence(0, s.indexOf(".") + 3)
            editText.setText(filteredText)
            editText.setSelection(filteredText.length)
        }

        if (s.trim().substring(0) == ".") {
            editText.setText("0$s")
            editText.setSelection(2)
        }

        if (s.startsWith("0") && s.trim().length > 1) {
            val secondChar = s.substring(1, 2)
            if (secondChar != ".") {
                editText.setText(s.subSequence(0, 1))
                editText.setSelection(1)
            }
        }
    }
}
