/*
 * Watches an agent or landlord lookup box and, once its text is emptied, clears both the linked
 * record's name and its id on the listing, so an emptied box leaves no stale link behind.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import app.listing.model.ListingFieldSource
import com.priratec.util.StringUtil

class AgentClearTextWatcher(
    private val source: ListingFieldSource
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || StringUtil.isEmpty(s.toString())) {
            // Only these two field keys are handled; any other key, or a null filterData, leaves
            // the listing untouched.
            when (source.filterData?.field) {
                "Listing_Agent__c" -> {
                    source.listingData?.listing_Agent__r?.name = null
                    source.listingData?.listing_Agent__c = ""
                }
                "Landlord__c" -> {
                    source.listingData?.landlord__r?.name = null
                    source.listingData?.landlord__c = ""
                }
            }
        }
    }

}
