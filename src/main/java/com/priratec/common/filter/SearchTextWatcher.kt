/*
 * Nulls the owning SearchBoxFilterPage's selection whenever its search text becomes null or empty,
 * so emptying the box drops the previously picked row.
 */
package com.priratec.common.filter

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val page: SearchBoxFilterPage) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            page.selected = null
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
