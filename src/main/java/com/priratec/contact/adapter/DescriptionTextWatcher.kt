/*
 * Watches a description input. While the user types, it writes a character count such as
 * "120/3000" into a separate TextView, and after each edit it copies the whole text into the
 * contact when the item's key field is "Description".
 */
package com.priratec.contact.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.contact.bean.ItemContactBean

class DescriptionTextWatcher : TextWatcher {

    private lateinit var textView: TextView
    private lateinit var item: ItemContactBean

    constructor(textView: TextView, item: ItemContactBean) {
        this.textView = textView
        this.item = item
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Past 3000 characters the counter keeps its last value instead of showing something like
        // "3001/3000".
        if (s.toString().length > 3000) return
        textView.setText(s.toString().length.toString() + "/3000")
    }

    override fun afterTextChanged(s: Editable) {
        // With other keys edits are ignored, so text is stored only for the description field.
        when (item.key?.field) {
            "Description" -> {
                item.value?.contact?.description = s.toString()
            }
        }

    }

}
