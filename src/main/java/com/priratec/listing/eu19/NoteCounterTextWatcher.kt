/*
 * Shows a live character count out of 3000 for the cooperation note and stores the note text on
 * the listing after each change.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.listing.model.ListingFieldSource

class NoteCounterTextWatcher(
    private val tvNoteCounter: TextView,
    private val source: ListingFieldSource
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //超过3000字时不再更新字数
        if (s.toString().length > 3000) {
            return
        }
        val len = s.toString().length
        tvNoteCounter.text = "${len}/3000"
    }

    override fun afterTextChanged(s: Editable) {
        // Text past 3000 characters is still stored here; only the counter stops, keeping its last
        // value.
        when (source.filterData?.field) {
            "Cooperation_Note__c" -> source.listingData?.cooperation_Note__c = s.toString()
        }
    }

}
