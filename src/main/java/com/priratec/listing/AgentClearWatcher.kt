/*
 * Keeps an agent or landlord lookup on the form bean in step with its text box: when the text
 * becomes empty, the linked record's name and id are wiped, chosen by the bean key's field.
 */
package com.priratec.listing

import android.text.Editable
import android.text.TextWatcher
import com.priratec.listing.bean.ItemListingFormBean
import com.priratec.util.StringUtil

class AgentClearWatcher(
    private val bean: ItemListingFormBean,
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        if (p0 == null || StringUtil.isEmpty(p0.toString())) {
            // Only empty text clears; typed text never sets an id here. The id becomes an empty
            // string while the name becomes null, and other field names are ignored.
            when (bean.key?.field) {
                "Listing_Agent__c" -> {
                    bean.value?.listing_Agent__r?.name = null
                    bean.value?.listing_Agent__c = ""
                }
                "Landlord__c" -> {
                    bean.value?.landlord__r?.name = null
                    bean.value?.landlord__c = ""
                }
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
