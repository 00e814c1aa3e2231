package com.priratec.lead.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.lead.bean.ItemLeadBean

/**
 * Keeps a character counter in sync and copies the text into the lead for the description field.
 */
class DescriptionTextWatcher(
    private val countView: TextView,
    private val bean: ItemLeadBean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The counter is only updated up to the 3000 character limit
        if (s.toString().length > 3000) {
            return
        }
        countView.text = "${s.toString().length}/3000"

    }

    override fun afterTextChanged(s: Editable) {
        // The text is stored whatever its length, even above the counter limit.
        if (bean.key?.field == "Description"){
            bean.value?.lead?.description = s.toString()
        }
    }
}
