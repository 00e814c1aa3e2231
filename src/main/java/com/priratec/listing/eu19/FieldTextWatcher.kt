/*
 * Copies every edit of a plain text box straight into the listing property chosen by
 * filterData.field. Only the listing name, name and permit number keys are handled, and any other
 * key is ignored. Empty text is stored as an empty string, not null.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import app.listing.model.ListingFieldSource

class FieldTextWatcher(
    private val source: ListingFieldSource
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        when (source.filterData?.field) {
            "Listing_Name__c" -> source.listingData?.listing_Name__c = s.toString()
            "Name__c" -> source.listingData?.name__c = s.toString()
            "Permit_Number__c" -> source.listingData?.permit_Number__c = s.toString()
        }
    }

}
