/*
 * Clears the draft record's landlord or listing agent reference once the bound text field is
 * emptied, picking which one by the field name in the binding's filter data. Non-empty text and
 * other field names leave the draft unchanged.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import app.listing.form.model.FieldBinding
import com.priratec.util.StringUtil

class AgentNameWatcher internal constructor(private val binding: FieldBinding) : TextWatcher {
    override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null || StringUtil.isEmpty(editable.toString())) {
            when (binding.filterData()?.field) {
                "Landlord__c" -> {
                    // The name is nulled on the referenced object before the reference is dropped,
                    // so any other holder of that same object also sees no name.
                    binding.draftRecord()?.landlordR?.name = null
                    binding.draftRecord()?.landlordR = null
                }
                "Listing_Agent__c" -> {
                    binding.draftRecord()?.listingAgentR?.name = null
                    binding.draftRecord()?.listingAgentR = null
                }
            }
        }
    }
}
