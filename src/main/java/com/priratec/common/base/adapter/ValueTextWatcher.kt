/*
 * Copies the field's text into valueTextC after every edit. An empty field stores an empty string,
 * not null, and nothing is stored when item.value is null.
 */
package com.priratec.common.base.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.common.bean.ItemCustomBean

internal class ValueTextWatcher(private val item: ItemCustomBean) :
    TextWatcher {
    override fun afterTextChanged(s: Editable) {
        item.value?.valueTextC = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
