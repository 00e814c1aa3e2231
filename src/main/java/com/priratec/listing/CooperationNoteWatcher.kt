/*
 * Shows a running character count against a 3000 limit and copies the note into the bean when the
 * key's field is Cooperation_Note__c.
 */
package com.priratec.listing

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.listing.bean.ItemListingFormBean

class CooperationNoteWatcher(private val textView: TextView, private val bean: ItemListingFormBean) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Past 3000 characters the counter keeps its last value rather than showing a number above
        // the limit.
        if (s.toString().length > 3000) {
            return
        }
        textView.text = "${(s.toString().length)}/3000"
    }

    /**
     * The bean receives every change, including text past 3000 characters, because only the
     * counter checks the length.
     */
    override fun afterTextChanged(s: Editable) {
        if (bean.key?.field.equals("Cooperation_Note__c")) {
            bean.value?.cooperation_Note__c = s.toString()
        }
    }
}
