/*
 * Copies the raw text of a form field into the draft record's string property matching the
 * binding's filter field, on every edit. Unrecognised field names are ignored, and empty text is
 * stored as an empty string, not null.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import app.listing.form.model.FieldBinding

class TextFieldWatcher(private val binding: FieldBinding) : TextWatcher {
    override fun beforeTextChanged(str: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()
        when (binding.filterData()?.field) {
            "Name__c" -> binding.draftRecord()?.fullnameC = text
            "Listing_Name__c" -> binding.draftRecord()?.listingNameC = text
            "Commission_Notes__c" -> binding.draftRecord()?.commissionNotesC = text
            "Keyno__c" -> binding.draftRecord()?.keynoC = text
            "PaymentTerm__c" -> binding.draftRecord()?.paymentTermC = text
        }

    }
}
