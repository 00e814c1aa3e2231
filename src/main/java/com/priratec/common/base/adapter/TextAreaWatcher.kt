/*
 * Keeps a text area's content in the item and a character counter in a separate TextView. The
 * counter is refreshed in onTextChanged, while the value is stored in afterTextChanged.
 */
package com.priratec.common.base.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.common.bean.ItemCustomBean

internal class TextAreaWatcher(private val textView: TextView, private val item: ItemCustomBean) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // The full text is stored even beyond 3000 characters; only the counter stops at the
        // limit.
        item.value?.valueTextAreaC = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The counter is only updated while the text stays within the 3000 character limit
        if (s.toString().length > 3000) {

        } else {
            // For example, 42 characters show "42/3000".
            textView.text = "${s.toString().length}/${3000}"
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
