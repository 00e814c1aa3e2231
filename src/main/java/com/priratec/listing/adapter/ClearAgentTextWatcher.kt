/*
 * Watches an agent name field. Once the text ends up empty, it drops both the linked record's name
 * and its id from the bean, for whichever of the two agent fields the bean's key names.
 */
package com.priratec.listing.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.listing.bean.ItemFormBean
import com.priratec.util.StringUtil

class ClearAgentTextWatcher(private val bean: ItemFormBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only the empty case acts, so typed text leaves the bean untouched. Keys other than the
        // two below do nothing.
        if (s == null || StringUtil.isEmpty(s.toString())) {
            when (bean.key?.field) {
                "Landlord__c" -> {
                    bean.value?.landlordR?.name = null
                    bean.value?.landlordC = null
                }
                "Listing_Agent__c" -> {
                    bean.value?.listingAgentR?.name = null
                    bean.value?.listingAgentC = null
                }
            }
        }
    }
}
